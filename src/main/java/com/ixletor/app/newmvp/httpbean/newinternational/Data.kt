/*
 * Groups three non-null lists, the ads, buttons and schools, into one payload.
 */
package com.ixletor.app.newmvp.httpbean.newinternational

data class Data(
    val ad_data: List<AdData>,
    val button_data: List<ButtonData>,
    val school_data: List<SchoolData>
)
