/*
 * Holds one entry of Data.major_list: an id and title, both Strings.
 */
package com.ixletor.app.newmvp.httpbean.newscroll

data class Major(
    val id: String,
    val title: String
)
