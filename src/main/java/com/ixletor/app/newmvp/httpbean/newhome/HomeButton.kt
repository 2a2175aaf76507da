/*
 * Immutable element of Data.home_button; its sort field is a String, not a number.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class HomeButton(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val open_url: String,
    val sort: String,
    val title: String
)
