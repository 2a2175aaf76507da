package com.ixletor.app.home.mvp.ui.more.exam.view_holder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixletor.app.R;
import com.ixletor.app.app.bean.examination.ExamsInfo;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExaminationActivity;

/**
 * The foot of a question: the answer and analysis (shown on demand, your answer against the right
 * one), collecting the question, and the way to the next and the last question.
 */
public class ExaminationFooterViewHolder {

    @BindView(R.id.open_the_answer)
    TextView open_the_answer;
    @BindView(R.id.collect_the_exam)
    TextView collect_the_exam;
    @BindView(R.id.examination_site)
    TextView examination_site;
    @BindView(R.id.analysis_ll)
    LinearLayout analysis_ll;
    @BindView(R.id.answe_ll)
    LinearLayout answe_ll;
    @BindView(R.id.answer_txt_lin)
    LinearLayout answer_txt_lin;
    @BindView(R.id.answer_select_lin)
    LinearLayout answer_select_lin;
    @BindView(R.id.answer_txt)
    TextView answer_txt;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.select_answer_right)
    LinearLayout select_answer_right;
    @BindView(R.id.me_answer)
    TextView me_answer;
    @BindView(R.id.analysis)
    TextView analysis;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.last)
    TextView last;

    private ExaminationActivity activity;

    public ExaminationFooterViewHolder(View view, ExaminationActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, view);
    }

    /**
     * A new question starts with its answer hidden.
     */
    public void setData(ExamsInfo.Question question) {
        analysis_ll.setVisibility(View.GONE);
        open_the_answer.setText("查看答案");
        showCollect(question);
    }

    public void showCollect(ExamsInfo.Question question) {
        collect_the_exam.setText(question.getIs_collect() == 1 ? "已收藏" : "收藏");
    }

    /**
     * A question without options is answered in words: its answer text is shown. Otherwise the
     * right option and yours, marked right or wrong.
     */
    public void showAnswer(ExamsInfo.Question question, String myAnswer) {
        analysis_ll.setVisibility(View.VISIBLE);
        open_the_answer.setText("隐藏答案");
        boolean hasOptions = question.getOptions() != null && !question.getOptions().isEmpty();
        answer_txt_lin.setVisibility(hasOptions ? View.GONE : View.VISIBLE);
        answer_select_lin.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
        answer_txt.setText(question.getAnswer());
        answer.setText(question.getAnswer());
        if (myAnswer == null) {
            me_answer.setText("未作答");
            me_answer.setTextColor(Color.parseColor("#999999"));
        } else if (myAnswer.equals(question.getAnswer())) {
            me_answer.setText(myAnswer + "  回答正确");
            me_answer.setTextColor(Color.parseColor("#2BB24C"));
        } else {
            me_answer.setText(myAnswer + "  回答错误");
            me_answer.setTextColor(Color.parseColor("#F04134"));
        }
        analysis.setText(question.getAnalysis());
    }

    /**
     * A new choice updates the answer when it is shown.
     */
    public void updateAnswer(ExamsInfo.Question question, String myAnswer) {
        if (analysis_ll.getVisibility() == View.VISIBLE) {
            showAnswer(question, myAnswer);
        }
    }

    @OnClick({R.id.open_the_answer, R.id.collect_the_exam, R.id.next, R.id.last})
    void onClick(View view) {
        // Nothing to act on until the paper's questions have come.
        if (activity.getQuestion() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.open_the_answer:
                if (analysis_ll.getVisibility() == View.VISIBLE) {
                    analysis_ll.setVisibility(View.GONE);
                    open_the_answer.setText("查看答案");
                } else {
                    showAnswer(activity.getQuestion(), activity.getMyAnswer());
                }
                break;
            case R.id.collect_the_exam:
                activity.collect();
                break;
            case R.id.next:
                activity.next();
                break;
            case R.id.last:
                activity.last();
                break;
        }
    }
}
