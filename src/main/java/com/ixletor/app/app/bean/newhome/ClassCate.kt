/*
 * Pairs an Int id with a title as one immutable value.
 */
package com.ixletor.app.app.bean.newhome

data class ClassCate(
    val `id`:Int,
    val title:String,
)
