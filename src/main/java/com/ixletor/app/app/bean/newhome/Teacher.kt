package com.ixletor.app.app.bean.newhome

/**
 * A lecturer (teacher.getList rows and teacher.getInfo too): id, name, head image and intro.
 */
data class Teacher(
    val id: String,
    val name: String,
    val head_img: String,
    val info: String
)
