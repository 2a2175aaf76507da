/*
 * Hosts an agreement web page in a full-width dialog. The caller loads the page with setUrl, can
 * lock the confirm button with setIs_sign_agree, and wires both buttons. Nothing here dismisses
 * the dialog.
 */
package com.ixletor.app.newmvp.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.ixletor.app.R;

/**
 * The agreement page at url in a WebView, with a confirm button (the caller signs) and cancel. An
 * agreement already signed (is_sign_agree "1") cannot be confirmed again.
 */
public class SignedAgreementNewDialog extends Dialog {

    private final WebView webView;
    private String time;

    public SignedAgreementNewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signed_agreement_new);
        // Called after setContentView so the window is set up. The width fills the screen and the
        // height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView = findViewById(R.id.sign_web);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        webView.loadUrl(url);
    }

    public void setIs_sign_agree(String is_sign_agree) {
        // Any other value, null included, leaves the button as it was. A button locked earlier is
        // not enabled again.
        if ("1".equals(is_sign_agree)) {
            Button confirm = findViewById(R.id.sign_confirm);
            confirm.setText("已签署");
            confirm.setEnabled(false);
        }
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        findViewById(R.id.sign_confirm).setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        findViewById(R.id.sign_cancel).setOnClickListener(listener);
    }
}
