/*
 * Immutable value record of three non-null strings, compared by value as a data class.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class OtherAd(
        val banner: String,
        val banner_title: String,
        val bannerurl: String
)
