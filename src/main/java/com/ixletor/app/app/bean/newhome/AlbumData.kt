/*
 * Holds one album record as an immutable value, with every field non-null and without defaults, so
 * each one must be supplied at construction.
 */
package com.ixletor.app.app.bean.newhome

/**
 * Counts, ids, flags and ctime are Strings; only order_count_mark and price are Int, so arithmetic
 * on the other fields needs parsing first.
 */
data class AlbumData(
    val album_category: String,
    val album_intro: String,
    val album_title: String,
    val audition_url: String,
    val category_name: String,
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
    val order_count_mark: Int,
    val pay_url: String,
    val price: Int,
    val show_place: String,
    val status: String,
    val teacher_headimg: String,
    val teacher_name: String,
    val uid: String,
    val video_count: String,
    val view_nums: String,
    val view_nums_mark: String,
    val vip_level: String
)
