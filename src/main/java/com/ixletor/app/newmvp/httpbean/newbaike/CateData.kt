package com.ixletor.app.newmvp.httpbean.newbaike

/**
 * Minimal category record for this package, with just an id and a title, both strings.
 */
data class CateData(
    val id: String,
    val title: String
)
