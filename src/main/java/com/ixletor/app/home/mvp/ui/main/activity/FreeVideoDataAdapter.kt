/*
 * Binds one FreeVideoData row by loading the cover as a rounded image, setting the title, and
 * deriving the price and count texts from the numeric price.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.httpbean.newcourselist.FreeVideoData

class FreeVideoDataAdapter(layoutResId: Int) :  BaseQuickAdapter<FreeVideoData, BaseViewHolder>(layoutResId)  {
    override fun convert(helper: BaseViewHolder, item: FreeVideoData) {
        GlideLoaderUtil.LoadRoundImage1(mContext,item.cover,helper.getView(R.id.item_newcourse2_img))
        helper.setText(R.id.item_newcourse2_title,item.title)
        var price:Double=item.price.toDouble()
        // A price of exactly 0.0 selects the 免费 price text and the 人已报名 count suffix. For example,
        // price 12.5 shows "12.5" and adds 已购 after the count mark.
        var state=if(price!=0.0) "已购" else "人已报名"
        helper.setText(R.id.item_newcourse2_price,if(price!=0.0) "$price" else "免费")
        helper.setText(R.id.item_newcourse2_num,item.video_order_count_mark+state)
    }
}
