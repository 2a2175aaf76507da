/*
 * Immutable element of Data.find_button whose four fields, ids included, are all Strings.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class FindButton(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val title: String
)
