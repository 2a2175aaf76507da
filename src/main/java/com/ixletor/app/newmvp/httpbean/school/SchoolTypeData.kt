package com.ixletor.app.newmvp.httpbean.school

/**
 * One row of SchoolTypeBean.data.
 */
data class SchoolTypeData(
    val id: String,
    val title: String,
    val ctime: String
)
