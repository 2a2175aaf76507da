/*
 * Leaf level of the tree, holding only icon, id and title strings and no further children.
 */
package com.ixletor.app.newmvp.httpbean.newfenlei

data class ChildX(
    val icon: String,
    val id: String,
    val title: String
)
