/*
 * Holds one video entry; every field, price included, is a string, so numeric use needs parsing
 * first.
 */
package com.ixletor.app.newmvp.httpbean.newfind

data class VideoData(
    val cover: String,
    val id: String,
    val price: String,
    val title: String,
    val video_order_count_mark: String
)
