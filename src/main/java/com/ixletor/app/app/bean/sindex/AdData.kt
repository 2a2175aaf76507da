/*
 * Holds the banner, banner_title and bannerurl strings of one ad entry.
 */
package com.ixletor.app.app.bean.sindex

data class AdData(
    val banner: String,
    val banner_title: String,
    val bannerurl: String
)
