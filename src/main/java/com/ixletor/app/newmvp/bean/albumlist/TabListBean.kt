/*
 * Pairs an integer code and msg text with a list of Data entries.
 */
package com.ixletor.app.newmvp.bean.albumlist

data class TabListBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
