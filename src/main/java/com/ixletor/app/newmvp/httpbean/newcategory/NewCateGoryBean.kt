/*
 * Wraps the list of top-level Data nodes together with an Int code and a msg string.
 */
package com.ixletor.app.newmvp.httpbean.newcategory

data class NewCateGoryBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
