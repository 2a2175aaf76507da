package com.ixletor.app.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "wxpay_success" broadcast of a finished WeChat payment and lets the screen exit.
 */
public abstract class WXPAYReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        exit();
    }

    public abstract void exit();
}
