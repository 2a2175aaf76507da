/*
 * Middle level of the tree: icon, id and title strings plus a list of ChildX leaves.
 */
package com.ixletor.app.newmvp.httpbean.newfenlei

data class Child(
    val child: List<ChildX>,
    val icon: String,
    val id: String,
    val title: String
)
