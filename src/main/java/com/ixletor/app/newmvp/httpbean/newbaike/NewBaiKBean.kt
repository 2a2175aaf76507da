package com.ixletor.app.newmvp.httpbean.newbaike

/**
 * Response wrapper with the same code, data and msg shape as DanCiBean, but its data is
 * newbaike.Data.
 */
data class NewBaiKBean(
    val code: Int,
    val `data`: Data,
    val msg: String
)
