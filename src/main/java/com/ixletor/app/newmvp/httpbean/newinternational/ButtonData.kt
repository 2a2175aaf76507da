/*
 * Holds one button record; every field, id included, is a non-null String.
 */
package com.ixletor.app.newmvp.httpbean.newinternational

data class ButtonData(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val open_html_id: String,
    val open_url: String,
    val title: String
)
