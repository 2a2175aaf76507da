/*
 * Holds one banner entry as two non-null strings, banner and bannerurl.
 */
package com.ixletor.app.newmvp.httpbean.newinternational

data class AdData(
    val banner: String,
    val bannerurl: String
)
