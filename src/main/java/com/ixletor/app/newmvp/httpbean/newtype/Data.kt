/*
 * Top tier of the title tree: id, title and its list of Child nodes.
 */
package com.ixletor.app.newmvp.httpbean.newtype

data class Data(
    val child: List<Child>,
    val id: String,
    val title: String
)
