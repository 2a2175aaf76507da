/*
 * Immutable element of Data.home_ad that holds three String fields.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class HomeAd(
    val banner: String,
    val banner_title: String,
    val bannerurl: String
)
