package com.ixletor.app.app.bean.course

/**
 * One course of course.getPaperCourseList; the reply itself parses into this class too, its rows
 * in data.
 */
class FreeCourseSearch(
    val id: String? = null,
    val title: String? = null,
    val cover: String? = null,
    val price: String? = null,
    val data: List<FreeCourseSearch>? = null
)
