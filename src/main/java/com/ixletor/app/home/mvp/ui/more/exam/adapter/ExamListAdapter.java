/*
 * Binds each exam paper Data to an item_exam_list row of title, a count-and-time line and a price
 * styled by ViewContentSettingUtils. The start button is registered as a child click, so the
 * owner's child-click listener handles it, not the item click.
 */
package com.ixletor.app.home.mvp.ui.more.exam.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.utils.ViewContentSettingUtils;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;

/**
 * 试卷列表: title, question count and price; the start button is a child click.
 */
public class ExamListAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {

    public ExamListAdapter() {
        super(R.layout.item_exam_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        helper.setText(R.id.item_exam_title, item.getExams_paper_title());
        // For 50 questions and a reply time of 90 the line reads "共50题  90分钟", with two spaces
        // before the time.
        helper.setText(R.id.item_exam_info, "共" + item.getQuestions_count() + "题  " + item.getReply_time() + "分钟");
        ViewContentSettingUtils.priceSetting(mContext, helper.getView(R.id.item_exam_price), item.getPrice());
        helper.addOnClickListener(R.id.item_exam_start);
    }
}
