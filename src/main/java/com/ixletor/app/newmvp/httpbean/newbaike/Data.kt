package com.ixletor.app.newmvp.httpbean.newbaike

/**
 * Groups four lists for the payload; RecommendData resolves to this same package because there are
 * no imports.
 */
data class Data(
    val audio_data: List<AudioData>,
    val cate_data: List<CateData>,
    val course_data: List<CourseData>,
    val recommend_data: List<RecommendData>
)
