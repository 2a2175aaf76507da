/*
 * Holds one navigation entry: its string id, its title and the list of Content items under it.
 */
package com.ixletor.app.app.bean.sindex

data class NavData(
        val content_list: List<Content>,
        val id: String,
        val title: String
)
