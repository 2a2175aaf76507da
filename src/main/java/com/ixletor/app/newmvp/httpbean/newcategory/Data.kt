/*
 * Top level of the category tree: Data holds Child entries, and each Child holds ChildX entries.
 */
package com.ixletor.app.newmvp.httpbean.newcategory

data class Data(
    val child: List<Child>,
    val subject_id: Int,
    val title: String
)
