/*
 * Immutable holder for one item's cover, id, read count and title, all kept as strings.
 */
package com.ixletor.app.newmvp.httpbean.newbaike

data class RecommendData(
    val cover: String,
    val id: String,
    val readcount: String,
    val title: String
)
