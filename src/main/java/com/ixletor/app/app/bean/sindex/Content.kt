/*
 * Holds one content item with its teacher list, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the string fields one after another, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in the same sequence, so
 * the two must change together.
 */
package com.ixletor.app.app.bean.sindex

import android.os.Parcel
import android.os.Parcelable

data class Content(
        val album_category: String,
        val cate_name: String,
        val id: String,
        val order_count: String,
        val price: String,
        val teacher_list: List<Teacher>,
        val title: String,
        val video_type: String

):Parcelable{

    /**
     * toString() turns a null read into the text "null", so these fields never hold a Kotlin
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        TODO("teacher_list"),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) {
    }

    /**
     * A Parcel stores values by position with no field names, so this write order must match the
     * read order in the Parcel constructor, from album_category first to video_type last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(album_category)
        parcel.writeString(cate_name)
        parcel.writeString(id)
        parcel.writeString(order_count)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(video_type)
    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field by that exact name to rebuild Parcelable objects, so
     * the companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays of Content.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
