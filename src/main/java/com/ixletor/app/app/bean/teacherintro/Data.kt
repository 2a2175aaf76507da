/*
 * Holds one teacher with the same four fields as sindex Teacher plus a one_word string.
 */
package com.ixletor.app.app.bean.teacherintro

data class Data(
        val head_img: String,
        val id: String,
        val one_word: String,
        val info: String,
        val name: String
)
