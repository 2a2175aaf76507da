/*
 * Holds one entry of Data.news_list, with cover, id, source and title Strings.
 */
package com.ixletor.app.newmvp.httpbean.newscroll

data class News(
    val cover: String,
    val id: String,
    val source: String,
    val title: String
)
