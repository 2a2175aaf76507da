/*
 * Wraps a course-list response as an integer code, a message and a Data holding both video lists.
 */
package com.ixletor.app.newmvp.httpbean.newcourselist

data class CourseListBean(
        val code: Int,
        val data: Data,
        val msg: String)
