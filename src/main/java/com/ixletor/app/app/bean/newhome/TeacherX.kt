/*
 * Holds a teacher record: name, head_id, id and head_img, all strings.
 */
package com.ixletor.app.app.bean.newhome

data class TeacherX(
    val name: String,
    val head_id: String,
    val id: String,
    val head_img: String
)
