/*
 * Top-level response wrapper that pairs a numeric code and a message with this package's Data
 * payload.
 */
package com.ixletor.app.newmvp.httpbean.danci

data class DanCiBean(
    val code: Int,
    val `data`: Data,
    val msg: String
)
