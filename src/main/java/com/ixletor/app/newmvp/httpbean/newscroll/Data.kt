/*
 * Groups one record's single-value fields with its Major, News and Teacher lists and its
 * school_level strings.
 */
package com.ixletor.app.newmvp.httpbean.newscroll

data class Data(
    val app_logo: String,
    val area_name: String,
    val id: String,
    val major_count: Int,
    val major_list: List<Major>,
    val news_list: List<News>,
    val school_level: List<String>,
    val teacher_list: List<Teacher>,
    val title: String
)
