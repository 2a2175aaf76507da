/*
 * Holds one teacher as four strings: id, name, info text and head_img.
 */
package com.ixletor.app.app.bean.sindex

data class Teacher(
        val head_img: String,
        val id: String,
        val info: String,
        val name: String
)
