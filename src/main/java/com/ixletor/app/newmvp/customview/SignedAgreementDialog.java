/*
 * A plain Dialog around dialog_signed_agreement. Callers fill the four labelled text fields and
 * attach their own click handlers. The dialog itself neither closes nor acts on either button.
 */
package com.ixletor.app.newmvp.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixletor.app.R;

/**
 * Signing a course agreement: the course, the user's name and phone, the time, and confirm / cancel.
 */
public class SignedAgreementDialog extends Dialog {

    public SignedAgreementDialog(Context context) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signed_agreement);
    }

    /**
     * Each setter puts a fixed Chinese label in front of the value, so passing null shows the
     * label followed by "null".
     */
    public void setTime(String time) {
        ((TextView) findViewById(R.id.sign_time)).setText("签署时间：" + time);
    }

    public void setClassName(String className) {
        ((TextView) findViewById(R.id.sign_class_name)).setText("课程：" + className);
    }

    public void setPhone(String phone) {
        ((TextView) findViewById(R.id.sign_phone)).setText("手机号：" + phone);
    }

    public void setUserName(String userName) {
        ((TextView) findViewById(R.id.sign_user_name)).setText("姓名：" + userName);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        findViewById(R.id.sign_confirm).setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        findViewById(R.id.sign_cancel).setOnClickListener(listener);
    }
}
