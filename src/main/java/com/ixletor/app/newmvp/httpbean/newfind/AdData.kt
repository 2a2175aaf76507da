/*
 * Holds one banner entry as three string fields and appears only in the ad_data list of Data.
 */
package com.ixletor.app.newmvp.httpbean.newfind

data class AdData(
    val banner: String,
    val banner_title: String,
    val bannerurl: String
)
