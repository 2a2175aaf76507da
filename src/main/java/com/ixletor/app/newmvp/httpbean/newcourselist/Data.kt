/*
 * Groups the best-video and free-video lists carried in a course-list response.
 */
package com.ixletor.app.newmvp.httpbean.newcourselist

data class Data(
        val best_video_data: List<BestVideoData>,
        val free_video_data: List<FreeVideoData>)
