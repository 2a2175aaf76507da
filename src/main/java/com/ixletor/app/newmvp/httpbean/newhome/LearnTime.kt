/*
 * Immutable value for Data.learn_time that pairs an Int time with its String unit.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class LearnTime(
    val time: Int,
    val unit: String
)
