package com.ixletor.app.newmvp.httpbean.school

import com.ixletor.app.newmvp.base.BaseHttpBean

/**
 * Reply of school.getTypeList: one page of a category's 简章, 资讯, 社群 or 课程辅导.
 */
data class SchoolTypeBean(
    val data: List<SchoolTypeData>
) : BaseHttpBean()
