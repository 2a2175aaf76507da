/*
 * Holds one school record; all seven fields are non-null Strings, so tuition and id are text, not
 * numbers.
 */
package com.ixletor.app.newmvp.httpbean.newinternational

data class SchoolData(
    val app_logo: String,
    val edu_system: String,
    val id: String,
    val learn_way: String,
    val mhm_id: String,
    val title: String,
    val tuition: String
)
