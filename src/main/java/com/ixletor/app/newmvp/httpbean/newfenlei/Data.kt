/*
 * Top level of the tree: icon, id and title strings plus the list of Child nodes beneath it.
 */
package com.ixletor.app.newmvp.httpbean.newfenlei

data class Data(
    val child: List<Child>,
    val icon: String,
    val id: String,
    val title: String
)
