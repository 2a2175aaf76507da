/*
 * Immutable record of one free video: cover, id, two price strings, title and an order-count mark.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class FreeVideoData(
        val cover: String,
        val id: String,
        val t_price: String,
        val price: String,
        val title: String,
        val video_order_count_mark: String)
