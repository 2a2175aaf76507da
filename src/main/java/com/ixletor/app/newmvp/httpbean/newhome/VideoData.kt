/*
 * Immutable record of six non-null strings; price and video_order_count_mark are held as text, not
 * numbers.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class VideoData(
        val cover: String,
        val id: String,
        val price: String,
        val title: String,
        val type: String,
        val video_order_count_mark: String
)
