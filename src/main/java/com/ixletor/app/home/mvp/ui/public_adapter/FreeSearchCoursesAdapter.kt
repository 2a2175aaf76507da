package com.ixletor.app.home.mvp.ui.public_adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.bean.course.FreeCourseSearch
import com.ixletor.app.app.utils.GlideLoaderUtil

/**
 * Course rows of course.getPaperCourseList: cover, title and price (0 shows 免费). Every list type
 * the callers pass shows the same row.
 */
class FreeSearchCoursesAdapter(type: Int) : BaseQuickAdapter<FreeCourseSearch, BaseViewHolder>(R.layout.item_simple_row) {

    override fun convert(helper: BaseViewHolder, item: FreeCourseSearch) {
        GlideLoaderUtil.LoadRoundImage(mContext, item.cover, helper.getView(R.id.item_simple_img))
        helper.setText(R.id.item_simple_title, item.title)
        val price = item.price?.toDoubleOrNull() ?: 0.0
        helper.setText(R.id.item_simple_desc, if (price > 0) "¥" + item.price else "免费")
    }
}
