/*
 * Groups integer price and discount figures with a user_vip flag into one immutable value.
 */
package com.ixletor.app.app.bean.newhome

data class MzPrice(
        val disPrice: Int,
        val dis_type: Int,
        val discount: Int,
        val oriPrice: Int,
        val price: Int,
        val selPrice: Int,
        val user_vip: Boolean,
        val vipPrice: Int
)
