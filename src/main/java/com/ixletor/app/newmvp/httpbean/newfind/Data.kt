/*
 * Groups two independent lists, banner entries and video entries, in one object that NewFIndBean
 * wraps.
 */
package com.ixletor.app.newmvp.httpbean.newfind

data class Data(
    val ad_data: List<AdData>,
    val video_data: List<VideoData>
)
