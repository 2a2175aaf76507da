/*
 * Leaf level of the category tree, with only a subject_id and title and no further children.
 */
package com.ixletor.app.newmvp.httpbean.newcategory

data class ChildX(
    val subject_id: Int,
    val title: String
)
