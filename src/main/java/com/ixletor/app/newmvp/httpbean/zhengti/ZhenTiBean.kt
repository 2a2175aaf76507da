/*
 * A server reply holding its code, msg and a list of Data papers.
 */
package com.ixletor.app.newmvp.httpbean.zhengti

/**
 * Declares code and msg itself rather than extending BaseHttpBean.
 */
data class ZhenTiBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
