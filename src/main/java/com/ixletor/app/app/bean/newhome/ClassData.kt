package com.ixletor.app.app.bean.newhome

/**
 * 首页-课程
 */
data class ClassData(
    val album_category: String,
    val album_intro: String,
    val album_title: String,
    val audition_url: String,
    val class_cate: String,
    val class_cate_name: String,
    val collect_count: String,
    val comment_count: String,
    val cover: String,
    val ctime: String,
    val id: String,
    val is_best: String,
    val is_del: String,
    val is_mount: String,
    val is_present: String,
    val mhm_id: String,
    val order_count: String,
    val order_count_mark: String,
    val price: String,
    val show_place: String,
    val status: String,
    val teacher_data: List<TeacherData>,
    val uid: String,
    val video_type: String,
    val view_nums: String,
    val view_nums_mark: String,
    val vip_level: String
)
