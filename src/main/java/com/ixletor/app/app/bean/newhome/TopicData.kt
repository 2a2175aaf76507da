/*
 * Holds one topic entry with its dateline, id, image and title as strings.
 */
package com.ixletor.app.app.bean.newhome

data class TopicData(
    val dateline: String,
    val id: String,
    val image: String,
    val title: String
)
