/*
 * Holds one teacher's string fields: ids, name, image, WeChat handle and QR code.
 */
package com.ixletor.app.newmvp.httpbean.newscroll

data class Teacher(
    val head_id: String,
    val head_img: String,
    val wechat_qrcode: String,
    val wechat: String,
    val id: String,
    val name: String
)
