// Stand-in for the Alipay helper (com.example.pay.ali): there is no Alipay here, so every payment reports cancel, never success.
package com.example.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPayUtils {

    private OnAlipayListener listener;

    public AliPayUtils(Activity activity) {
    }

    public void requestPayFromServiceSide(String payInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setPayListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    public static class OnAlipayListener {
        public void onSuccess() {
        }

        public void onCancel() {
        }
    }
}
