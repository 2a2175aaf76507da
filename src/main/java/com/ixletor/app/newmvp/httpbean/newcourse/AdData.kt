/*
 * Pairs a banner string with its bannerurl, both declared as non-null strings.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class AdData(
    val banner: String,
    val bannerurl: String
)
