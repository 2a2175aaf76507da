package com.ixletor.app.app.popupwindow;

import android.app.Activity;

import com.ixletor.app.app.listener.ExamListener2;

/**
 * The same paper popup, for the past papers (ZhenTiActivity).
 */
public class ExamInfoPopWindow2 extends ExamInfoPopWindow {

    public ExamInfoPopWindow2(Activity activity, int x, int y, ExamListener2 examListener) {
        super(activity, x, y, examListener);
    }
}
