/*
 * Groups one response's sections into a single immutable value, mostly lists of typed items, plus
 * a countdown number, a year string and a learn-time object.
 */
package com.ixletor.app.app.bean.newhome

/**
 * Equality, hashing and copy use all twenty properties. Every type is non-null, and class_data
 * holds a list of lists.
 */
data class Data(
    val album_data: List<AlbumData>,
    val best_video: List<BestVideo>,
    val class_cate: List<ClassCate>,
    val class_data: List<List<ClassData>>,
    val count_down: Int,
    val free_video: List<FreeVideo>,
    val goods_data: List<GoodsData>,
    val home_ad: List<HomeAd>,
    val home_button: List<HomeButton>,
    val home_content: List<HomeContent>,
    val kaoyanyear: String,
    val learn_time: LearnTime,
    val lineclass: List<Any>,
    val live: List<Live>,
    val new_video: List<NewVideo>,
    val paper_course: List<PaperCourse>,
    val re_cate: List<ReCate>,
    val school: List<School>,
    val teacher: List<Teacher>,
    val topic_data: List<TopicData>
)
