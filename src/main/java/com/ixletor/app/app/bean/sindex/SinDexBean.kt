/*
 * Pairs a single sindex Data payload with an integer code and a msg string.
 */
package com.ixletor.app.app.bean.sindex

data class SinDexBean(
    val code: Int,
    val data: Data,
    val msg: String
)
