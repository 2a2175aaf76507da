/*
 * Holds one button entry; zhankai is the only var, so changing it alters equals and hashCode.
 */
package com.ixletor.app.app.bean.newhome

data class HomeButton(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val open_html_id: String,
    var zhankai:Int,
    val title: String
)
