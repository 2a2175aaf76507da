/*
 * Immutable record of one listed free video; price is declared before t_price, so destructuring
 * yields price third and t_price fourth.
 */
package com.ixletor.app.newmvp.httpbean.newcourselist

data class FreeVideoData(
        val cover: String,
        val id: String,
        val price: String,
        val t_price: String,
        val title: String,
        val video_order_count_mark: String)
