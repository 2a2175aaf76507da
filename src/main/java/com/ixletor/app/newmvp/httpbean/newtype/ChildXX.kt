/*
 * Bottom tier of the title tree, with only id and title and no children.
 */
package com.ixletor.app.newmvp.httpbean.newtype

data class ChildXX(
    val id: String,
    val title: String
)
