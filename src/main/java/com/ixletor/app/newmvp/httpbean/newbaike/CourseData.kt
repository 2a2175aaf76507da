package com.ixletor.app.newmvp.httpbean.newbaike

/**
 * Course list item that carries only a cover string and an id string.
 */
data class CourseData(
    val cover: String,
    val id: String
)
