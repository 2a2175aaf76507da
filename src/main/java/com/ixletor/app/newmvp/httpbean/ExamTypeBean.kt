package com.ixletor.app.newmvp.httpbean

import com.ixletor.app.newmvp.base.BaseHttpBean

/**
 * 题库分类 (exams.getTypeList): each row opens the exam list of its cate_id.
 */
class ExamTypeBean(
    val `data`: List<DataBean>
) : BaseHttpBean() {

    class DataBean(
        val cate_id: String,
        val title: String
    )
}
