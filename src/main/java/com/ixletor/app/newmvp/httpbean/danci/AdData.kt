/*
 * Immutable value with three non-null string fields describing one banner entry.
 */
package com.ixletor.app.newmvp.httpbean.danci

data class AdData(
    val banner: String,
    val banner_title: String,
    val bannerurl: String
)
