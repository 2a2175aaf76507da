/*
 * Holds one news article record, with every field typed as a non-null String, readcount included.
 */
package com.ixletor.app.newmvp.httpbean.newsbean

data class Data(
    val cover: String,
    val ctime: String,
    val desc: String,
    val id: String,
    val is_del: String,
    val mhm_id: String,
    val re: String,
    val readcount: String,
    val text: String,
    val title: String
)
