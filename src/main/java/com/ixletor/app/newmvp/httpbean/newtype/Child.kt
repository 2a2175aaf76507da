/*
 * Second tier of the title tree: id, title and a list of ChildX nodes.
 */
package com.ixletor.app.newmvp.httpbean.newtype

data class Child(
    val child: List<ChildX>,
    val id: String,
    val title: String
)
