/*
 * Both middle_ids and middle_ids3 are held as single strings, not as lists.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class ButtonData(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val title: String
)
