/*
 * Holds one live entry's fields, every one typed as String, so any arithmetic on price or counts
 * needs parsing first.
 */
package com.ixletor.app.app.bean.newhome

/**
 * startDate and start_date are separate properties, as are invalidDate and invalid_date.
 */
data class Live(
        val buy_num: String,
        val cover: String,
        val invalidDate: String,
        val invalid_date: String,
        val is_charge: String,
        val live_id: String,
        val price: String,
        val startDate: String,
        val start_date: String,
        val video_order_count: String,
        val video_order_count_mark: String,
        val video_title: String
)
