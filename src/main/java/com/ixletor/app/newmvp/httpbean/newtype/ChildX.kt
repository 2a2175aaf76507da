/*
 * Third tier of the title tree: id, title and a list of ChildXX leaves.
 */
package com.ixletor.app.newmvp.httpbean.newtype

data class ChildX(
    val child: List<ChildXX>,
    val id: String,
    val title: String
)
