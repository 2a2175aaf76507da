package com.ixletor.app.app.bean.newhome

/**
 * A recommended category: id and title only.
 */
data class ReCate(
    val id: String,
    val title: String
)
