/*
 * Wraps a response as a code, a msg and one Data payload.
 */
package com.ixletor.app.app.bean.newhome

data class HomeBean(
    val code: Int,
    val `data`: Data,
    val msg: String
)
