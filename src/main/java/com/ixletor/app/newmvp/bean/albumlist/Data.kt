/*
 * Holds one album entry as a data class of read-only properties. Every field is a String except
 * price, which is an Int, and teacher_data, which is a list of TeacherData records.
 */
package com.ixletor.app.newmvp.bean.albumlist

import com.ixletor.app.app.bean.newhome.TeacherData

/**
 * Because this is a data class, equals, hashCode, toString and copy use every listed property,
 * including the nested teacher_data list.
 */
data class Data(
    val album_category: String,
    val album_category_name: String,
    val album_intro: String,
    val album_title: String,
    val audition_url: String,
    val class_cate: String,
    val collect_count: String,
    val comment_count: String,
    val cover: String,
    val ctime: String,
    val id: String,
    val imageurl: String,
    val is_best: String,
    val is_del: String,
    val is_mount: String,
    val is_present: String,
    val mhm_id: String,
    val order_count: String,
    val order_count_mark: String,
    val pay_url: String,
    val price: Int,
    val show_place: String,
    val status: String,
    val teacher_data: List<TeacherData>,
    val uid: String,
    val video_count: String,
    val view_nums: String,
    val view_nums_mark: String,
    val vip_level: String
)
