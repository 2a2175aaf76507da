/*
 * Top-level wrapper that puts an Int code and a String msg around the non-null Data payload.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class NewHomeBean(
    val code: Int,
    val data: Data,
    val msg: String
)
