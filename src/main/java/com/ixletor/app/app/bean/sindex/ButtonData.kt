/*
 * Holds a button entry: id, middle_ids, middle_ids3, open_url and title strings.
 */
package com.ixletor.app.app.bean.sindex

data class ButtonData(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val open_url: String,
    val title: String
)
