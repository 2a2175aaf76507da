/*
 * Pairs an Int code and msg text with the Data payload holding all three lists.
 */
package com.ixletor.app.newmvp.httpbean.newinternational

data class NewInternationalBean(
    val code: Int,
    val `data`: Data,
    val msg: String
)
