/*
 * Adapter that shows each ExamTypeBean.DataBean as one item_exam_moudle row holding its title
 * alone; it registers no clicks, so any listener is attached by whoever owns it.
 */
package com.ixletor.app.home.mvp.ui.more.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.newmvp.httpbean.ExamTypeBean;

/**
 * 题库分类: one title a row.
 */
public class ExamMoudleListAdapter extends BaseQuickAdapter<ExamTypeBean.DataBean, BaseViewHolder> {

    public ExamMoudleListAdapter() {
        super(R.layout.item_exam_moudle);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTypeBean.DataBean item) {
        helper.setText(R.id.item_exam_moudle_title, item.getTitle());
    }
}
