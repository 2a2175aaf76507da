/*
 * Wraps the newscroll Data record with an integer code and message.
 */
package com.ixletor.app.newmvp.httpbean.newscroll

data class NewScrollBean(
    val code: Int,
    val data: Data,
    val msg: String
)
