/*
 * Wraps one newsbean Data record with an integer code and message.
 */
package com.ixletor.app.newmvp.httpbean.newsbean

data class NewsBean(
    val code: Int,
    val data: Data,
    val msg: String
)
