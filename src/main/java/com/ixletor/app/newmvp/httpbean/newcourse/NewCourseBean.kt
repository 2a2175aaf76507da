/*
 * Wraps a response as an integer code, a message and its Data payload.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class NewCourseBean(
        val code: Int,
        val data: Data,
        val msg: String)
