/*
 * Pairs a list of teacherintro Data entries, which may be empty, with an integer code and a msg
 * string.
 */
package com.ixletor.app.app.bean.teacherintro

data class TeacherIntroBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
)
