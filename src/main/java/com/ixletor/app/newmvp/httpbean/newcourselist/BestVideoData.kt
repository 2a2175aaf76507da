/*
 * Immutable record of one best video, with the same six string fields as FreeVideoData.
 */
package com.ixletor.app.newmvp.httpbean.newcourselist

data class BestVideoData(
        val cover: String,
        val id: String,
        val t_price: String,
        val price: String,
        val title: String,
        val video_order_count_mark: String)
