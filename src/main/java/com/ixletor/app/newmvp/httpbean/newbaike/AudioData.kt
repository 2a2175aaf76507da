package com.ixletor.app.newmvp.httpbean.newbaike

/**
 * Immutable audio list item whose id and readcount are typed as strings, not numbers.
 */
data class AudioData(
    val cover: String,
    val id: String,
    val readcount: String,
    val title: String
)
