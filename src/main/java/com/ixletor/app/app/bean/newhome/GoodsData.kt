/*
 * Describes one goods item as an immutable value of twenty-two non-null fields, with flag-like
 * is_best and is_del kept as String.
 */
package com.ixletor.app.app.bean.newhome

/**
 * Generated equals, hashCode and copy cover every constructor field listed below.
 */
data class GoodsData(
    val best_sort: String,
    val cover: String,
    val cover_ids: String,
    val ctime: String,
    val details: String,
    val fare: Int,
    val fullcategorypath: String,
    val goods_category: String,
    val goods_category_id: Int,
    val goods_count: Int,
    val goods_id: Int,
    val info: String,
    val is_best: String,
    val is_del: String,
    val mhm_id: String,
    val num: Int,
    val price: Int,
    val sale_count: String,
    val status: Int,
    val stock: Int,
    val title: String,
    val uid: Int
)
