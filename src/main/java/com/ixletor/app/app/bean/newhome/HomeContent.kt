/*
 * Holds one home-content record: its identifier strings, a title and a list of Content items.
 */
package com.ixletor.app.app.bean.newhome

data class HomeContent(
        val content_list: List<Content>,
        val id: String,
        val middle_ids: String,
        val open_html_id: String,
        val middle_ids3: String,
        val title: String
)
