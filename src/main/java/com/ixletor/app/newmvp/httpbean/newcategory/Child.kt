/*
 * Middle level of the category tree: it holds a subject_id and title plus its ChildX list.
 */
package com.ixletor.app.newmvp.httpbean.newcategory

data class Child(
    val child: List<ChildX>,
    val subject_id: Int,
    val title: String
)
