package com.ixletor.app.app.bean.newhome

/**
 * A school (school.getList rows too): id, name, logo and a short intro.
 */
data class School(
    val id: String,
    val title: String,
    val cover: String,
    val info: String
)
