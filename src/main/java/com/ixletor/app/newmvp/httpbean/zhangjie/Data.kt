/*
 * Holds one list entry: id, title, an integer done count, and a question count kept as text.
 */
package com.ixletor.app.newmvp.httpbean.zhangjie

data class Data(
    val do_count: Int,
    val id: String,
    val question_count: String,
    val title: String
)
