/*
 * Payload that DanCiBean holds: ad and category lists plus counters, where question_count alone is
 * typed as a String.
 */
package com.ixletor.app.newmvp.httpbean.danci

data class Data(
    val ad_data: List<AdData>,
    val cate_data: List<CateData>,
    val correct_rate: Int,
    val do_count: Int,
    val question_count: String,
    val wrong_count: Int
)
