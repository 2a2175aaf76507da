/*
 * Pairs an integer time amount with its unit, which is kept as a string.
 */
package com.ixletor.app.app.bean.newhome

data class LearnTime(
    val time:Int,
    val unit:String
)
