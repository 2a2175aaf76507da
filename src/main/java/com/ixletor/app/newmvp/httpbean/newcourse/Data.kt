/*
 * Groups four separate lists into one value, and the generated equals compares all four element by
 * element.
 */
package com.ixletor.app.newmvp.httpbean.newcourse

data class Data(
    val best_video_data: List<BestVideoData>,
    val button_data: List<ButtonData>,
    val free_video_data: List<FreeVideoData>,
    val ad_data: List<AdData>
)
