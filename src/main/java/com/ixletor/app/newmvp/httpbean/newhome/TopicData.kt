/*
 * Immutable record of four non-null strings; dateline and id are held as text, not numbers.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class TopicData(
        val dateline: String,
        val id: String,
        val image: String,
        val title: String
)
