/*
 * Inflates a full-screen popup for one paper and shows it at the bottom of the activity's window.
 * A tap on the backdrop or on the start button closes it, and only the start button goes on to the
 * listener. setData must run before show, because show reads every label from data. Each show call
 * builds a new PopupWindow into the field that dissmiss checks.
 */
package com.ixletor.app.app.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixletor.app.R;
import com.ixletor.app.app.listener.ExamListener2;
import com.ixletor.app.app.utils.ViewContentSettingUtils;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;

/**
 * Bottom popup with one paper's title, question count, time, score and price. Its start button
 * closes the popup and hands the paper to the listener's toExam.
 */
public class ExamInfoPopWindow extends BasePopWindow implements View.OnClickListener {

    private Activity activity;
    private ExamListener2 examListener;
    /**
     * Offsets of the popup from the bottom of the window.
     */
    private int x;
    private int y;
    private Data data;
    private PopupWindow popupWindow;

    public ExamInfoPopWindow(Activity activity, int x, int y, ExamListener2 examListener) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.examListener = examListener;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void show(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_exam_info_pop, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so the backdrop
        // view can catch taps around the panel.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        outView = view.findViewById(R.id.outView);
        outView.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.exam_pop_title)).setText(data.getExams_paper_title());
        ((TextView) view.findViewById(R.id.exam_pop_count)).setText("题量：" + data.getQuestions_count() + "题");
        ((TextView) view.findViewById(R.id.exam_pop_time)).setText("时长：" + data.getReply_time() + "分钟");
        ((TextView) view.findViewById(R.id.exam_pop_score)).setText("总分：" + data.getScore() + "分");
        ViewContentSettingUtils.priceSetting(activity, view.findViewById(R.id.exam_pop_price), data.getPrice());
        view.findViewById(R.id.exam_pop_start).setOnClickListener(this);
        // With focus the popup receives key events such as back, which closes it, and touches
        // outside it also close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The decor view only supplies the window. With bottom gravity, x and y shift the popup
        // from the bottom edge.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, x, y);
    }

    public void dissmiss() {
        // Does nothing before the first show or when the popup is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the popup first, so the exam starts with the popup already gone.
        dissmiss();
        if (v.getId() == R.id.exam_pop_start) {
            // Mode 1 is the only mode this popup passes to toExam.
            examListener.toExam(data, 1);
        }
    }
}
