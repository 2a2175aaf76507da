/*
 * Bundles three lists, of AdData, ButtonData and NavData entries, into one immutable value.
 */
package com.ixletor.app.app.bean.sindex

data class Data(
        val ad_data: List<AdData>,
        val button_data: List<ButtonData>,
        val nav_data: List<NavData>
)
