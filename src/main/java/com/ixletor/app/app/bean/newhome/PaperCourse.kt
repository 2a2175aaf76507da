package com.ixletor.app.app.bean.newhome

/**
 * A paper course of the home data; price stays a string like the other home beans.
 */
data class PaperCourse(
    val id: String,
    val title: String,
    val cover: String,
    val price: String
)
