/*
 * Wraps a status code and a message around a single Data object holding the banner and video
 * lists.
 */
package com.ixletor.app.newmvp.httpbean.newfind

data class NewFIndBean(
    val code: Int,
    val data: Data,
    val msg: String
)
