/*
 * Holds one content item as strings plus a nested Teacher list; each Data in this package lists
 * these.
 */
package com.ixletor.app.newmvp.bean.newtab

data class Content(
    val album_category: String,
    val cate_name: String,
    val id: String,
    val order_count: String,
    val price: String,
    val teacher_list: List<Teacher>,
    val title: String,
    val video_type: String
)
