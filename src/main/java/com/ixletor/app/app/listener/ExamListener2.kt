package com.ixletor.app.app.listener

import com.ixletor.app.newmvp.httpbean.zhengti.Data

/**
 * Starts the exam of a paper in the given mode.
 */
interface ExamListener2 {
    fun toExam(meb: Data?, type: Int)
}
