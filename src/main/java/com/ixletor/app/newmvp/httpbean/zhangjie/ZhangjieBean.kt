/*
 * Wraps a response as an integer code, a message, and a list of Data entries.
 */
package com.ixletor.app.newmvp.httpbean.zhangjie

data class ZhangjieBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
