/*
 * Builds its content in code rather than from a layout: a vertical, centred LinearLayout with an
 * indeterminate ProgressBar above the message text.
 */
package com.ixletor.app.newmvp.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinner and a message.
 */
public class ZYLoadingProgress extends Dialog {

    public ZYLoadingProgress(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp in pixels. On a density of 3.0 the padding is 60 px; fractions are truncated to
        // int.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(msg);
        layout.addView(textView);
        setContentView(layout);
        setCancelable(cancelable);
        // A touch outside never cancels the dialog. Whether Back cancels it depends on cancelable,
        // and cancelListener runs when it does.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
    }

    /**
     * Closes the dialog; harmless when it is not shown.
     */
    @Override
    public void hide() {
        // hide is routed to dismiss, so the window is removed rather than only made invisible.
        dismiss();
    }
}
