/*
 * Holds one content entry, with counts, price and times kept as strings and its teachers as a
 * list.
 */
package com.ixletor.app.app.bean.newhome

/**
 * Equality and hashing cover every field, including the reassignable open_id and xml fields, so
 * changing those changes both.
 */
data class Content(
    val album_category: String,
    val cate_name: String,
    val fullcategorypath: String,
    val id: String,
    val listingtime: String,
    val order_count: String,
    var open_id: String,
    val price: String,
    val teacher_ids: String,
    val teacher_list: List<TeacherX>,
    val title: String,
    val uctime: String,
    val video_type: String,
    var xmltitle: String,
    var xmlid: String,
    var xmlcontent: Boolean
)
