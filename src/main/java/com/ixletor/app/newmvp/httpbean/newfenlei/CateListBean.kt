/*
 * Wraps a status code, a message and the top list of Data entries, the root of a three-level tree.
 */
package com.ixletor.app.newmvp.httpbean.newfenlei

data class CateListBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
)
