/*
 * Holds one teacher's headimg, id and name as plain strings.
 */
package com.ixletor.app.app.bean.newhome

data class TeacherData(
    val teacher_headimg: String,
    val teacher_id: String,
    val teacher_name: String
)
