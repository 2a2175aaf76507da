/*
 * Both t_price and price are strings, so any arithmetic on them needs parsing first.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class BestVideoData(
    val cover: String,
    val id: String,
    val t_price: String,
    val price: String,
    val title: String,
    val video_order_count_mark: String
)
