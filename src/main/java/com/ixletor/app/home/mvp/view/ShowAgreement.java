/*
 * Builds a one-off AlertDialog around the dialog_show_agreement layout. Only the positive button
 * changes state, by checking the caller's CheckBox; cancel just closes the dialog.
 */
package com.ixletor.app.home.mvp.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.ixletor.app.R;

/**
 * The purchase terms in a dialog; agreeing ticks the terms CheckBox.
 */
public class ShowAgreement {

    public static void showAgreement(Activity activity, LayoutInflater inflater, final CheckBox checkBox, String type) {
        // No parent is passed because the view goes to the dialog through setView.
        View view = inflater.inflate(R.layout.dialog_show_agreement, null);
        new AlertDialog.Builder(activity)
                .setTitle("购买协议")
                .setView(view)
                .setPositiveButton("同意", (dialog, which) -> checkBox.setChecked(true))
                .setNegativeButton("取消", null)
                .show();
    }
}
