/*
 * Immutable payload that groups the home screen's lists of buttons, ads, topics and videos with a
 * countdown, an online count and a LearnTime value; no property is nullable.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class Data(
    val count_down: Int,
    val find_button: List<FindButton>,
    val home_ad: List<HomeAd>,
    val home_button: List<HomeButton>,
    val learn_time: LearnTime,
    val online_count: String,
    val other_ad: List<OtherAd>,
    val service_data: ServiceData,
    val subject_button: List<SubjectButton>,
    val topic_data: List<TopicData>,
    val video_data: List<VideoData>
)
