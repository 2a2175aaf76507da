/*
 * Has the same eight properties as MzPrice, but as a separate type it never equals an MzPrice.
 */
package com.ixletor.app.app.bean.newhome

data class MzPriceX(
        val disPrice: Int,
        val dis_type: Int,
        val discount: Int,
        val oriPrice: Int,
        val price: Int,
        val selPrice: Int,
        val user_vip: Boolean,
        val vipPrice: Int
)
