/*
 * Holds one teacher's id, name, info and head_img as strings; Content.teacher_list keeps a list of
 * these.
 */
package com.ixletor.app.newmvp.bean.newtab

data class Teacher(
    val head_img: String,
    val id: String,
    val info: String,
    val name: String
)
