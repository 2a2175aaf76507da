/*
 * Holds one banner entry as three non-null String fields with generated equality.
 */
package com.ixletor.app.app.bean.newhome

data class HomeAd(
    val banner: String,
    val banner_title: String,
    val bannerurl: String
)
