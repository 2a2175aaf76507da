/*
 * Holds the picture address and the id, and builds a new Dialog on each showDialog call, so the
 * same object can be shown again.
 */
package com.ixletor.app.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixletor.app.R;

/**
 * A teacher's WeChat: the QR code picture and the WeChat id.
 */
public class DYActivityDialog {

    private final Context context;
    private final String qrcode;
    private final String wechat;

    public DYActivityDialog(Context context, String qrcode, String wechat) {
        this.context = context;
        this.qrcode = qrcode;
        this.wechat = wechat;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView; the window rejects feature
        // requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dy_activity);
        // Glide loads the QR picture asynchronously, so the dialog may appear before the image.
        Glide.with(context).load(qrcode).into((ImageView) dialog.findViewById(R.id.dy_qrcode));
        ((TextView) dialog.findViewById(R.id.dy_wechat)).setText("微信号：" + wechat);
        dialog.findViewById(R.id.dy_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
