/*
 * Fills the heading of one exam question from an ExamsInfo.Question: its one-based position over
 * the total, a label for its type and its title. ButterKnife binds the four views in the
 * constructor, so the view passed in must contain all their ids.
 */
package com.ixletor.app.home.mvp.ui.more.exam.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixletor.app.R;
import com.ixletor.app.app.bean.examination.ExamsInfo;

/**
 * The head of a question: its number of the total, its type and its topic.
 */
public class ExaminationHeaderViewHolder {

    @BindView(R.id.now_number)
    TextView now_number;
    @BindView(R.id.all_number)
    TextView all_number;
    @BindView(R.id.exam_type)
    TextView exam_type;
    @BindView(R.id.topic)
    TextView topic;

    public ExaminationHeaderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setData(int index, int total, ExamsInfo.Question question) {
        // The index is zero-based: index 4 of 20 shows "5" beside "/20".
        now_number.setText(String.valueOf(index + 1));
        all_number.setText("/" + total);
        exam_type.setText(typeName(question.getType()));
        topic.setText(question.getTitle());
    }

    private static String typeName(String type) {
        // Codes "1", "2" and "3" map to single choice, multiple choice and true/false; any other
        // string shows 问答题.
        switch (type) {
            case "1":
                return "单选题";
            case "2":
                return "多选题";
            case "3":
                return "判断题";
            default:
                return "问答题";
        }
    }
}
