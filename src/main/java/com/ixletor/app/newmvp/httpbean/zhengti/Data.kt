/*
 * Describes one exam paper record with paper, module and subject ids and titles, price, score,
 * time and count values. Several values that read as numbers, such as price, score and the flag
 * fields, are kept as strings.
 */
package com.ixletor.app.newmvp.httpbean.zhengti

import java.io.Serializable

/**
 * Implementing Serializable works because every property is a String or Int, so Java serialization
 * can write the whole object.
 */
data class Data(
    val assembly_type: String,
    val create_time: String,
    val description: String,
    val end_time: String,
    val exams_count: Int,
    val exams_limit: Int,
    val exams_module_id: Int,
    val exams_module_title: String,
    val exams_paper_id: Int,
    val exams_paper_title: String,
    val exams_subject_category_id: String,
    val exams_subject_id: Int,
    val is_buy: Int,
    val is_del: String,
    val is_rand: String,
    val is_screen: String,
    val level: String,
    val level_title: String,
    val mhm_id: String,
    val paper_subject: String,
    val paper_subject_fullpath: String,
    val price: String,
    val questions_count: Int,
    val reply_time: Int,
    val score: String,
    val share_mhm_id: String,
    val show_user_group: String,
    val sort: String,
    val start_time: String,
    val update_time: String
):Serializable
