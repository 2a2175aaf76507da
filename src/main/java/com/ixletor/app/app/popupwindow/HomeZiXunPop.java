/*
 * Shows a full-screen popup at the bottom of the screen with a contact entry's title, phone and
 * WeChat ID from the ServiceData, and dims the host activity while it is open. showPopAtDown
 * drives the flow. It calls initPop, which inflates a fresh layout and PopupWindow on each call,
 * then dims the window to 0.8 alpha and shows the popup. Tapping one of the three rows passes the
 * matching ServiceData value to the ZiXunListener and dismisses the popup, and every dismissal
 * restores alpha 1.0.
 */
package com.ixletor.app.app.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixletor.app.R;
import com.ixletor.app.app.listener.ZiXunListener;
import com.ixletor.app.newmvp.httpbean.newhome.ServiceData;

public class HomeZiXunPop extends BasePopWindow implements View.OnClickListener {

    private Activity activity;
    private ServiceData serviceData;
    private ZiXunListener ziXunListener;

    public HomeZiXunPop(Activity activity, ServiceData serviceData, ZiXunListener ziXunListener) {
        this.activity = activity;
        this.serviceData = serviceData;
        this.ziXunListener = ziXunListener;
    }

    /**
     * Null until the first show; each initPop call replaces it with a new window.
     */
    private PopupWindow popupWindow;

    private void initPop(View showView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_homezixun, null);
        Rect rect = new Rect();
        showView.getGlobalVisibleRect(rect);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // outView is the inherited field, and routing its clicks to this class lets a tap on it
        // close the popup.
        outView = view.findViewById(R.id.outView);
        outView.setOnClickListener(this);
        TextView titletv = view.findViewById(R.id.home_zixun_hhtv);
        TextView teltv = view.findViewById(R.id.home_zixun_teltv);
        TextView wxtv = view.findViewById(R.id.home_zixun_wxtv);
        titletv.setText(serviceData.getTitle());
        teltv.setText("电话号: " + serviceData.getPhone());
        wxtv.setText("微信号: " + serviceData.getWxchat());
        // With a null listener the three rows get no click handlers, so tapping them does nothing.
        if (ziXunListener != null) {
            view.findViewById(R.id.home_zixun_hhonclick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ziXunListener.onHuiHua(serviceData.getService_url());
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.home_zixun_telonclick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ziXunListener.onTel(serviceData.getPhone());
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.home_zixun_wxonclick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ziXunListener.onWx(serviceData.getWxchat());
                    popupWindow.dismiss();
                }
            });
        }

        // Focusable lets the popup take key input such as Back, and with outside touch enabled a
        // touch outside its bounds dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.outView) {
            popupWindow.dismiss();
        }
    }

    public void showPopAtDown(View showView) {
        initPop(showView);
        // The window is dimmed before the popup shows, and the dismiss listener set in initPop
        // undoes it, so each show pairs with one restore.
        setWindowAlpha();
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
        // update() runs on every API level except N (24).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            //兼容android 7.0 适配
            popupWindow.update();
        }
    }

    /**
     * Sets alpha on the whole activity window, and on every call, including the restore to 1.0,
     * also writes verticalMargin = 100.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        layoutParams.verticalMargin = 100;
        activity.getWindow().setAttributes(layoutParams);
    }

    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }

}
