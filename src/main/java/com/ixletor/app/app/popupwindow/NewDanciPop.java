/*
 * Shows a list of category entries in a RecyclerView popup, in one of two ways: full-screen at the
 * bottom with the activity dimmed, or as a drop-down that fills the screen below an anchor. Both
 * show methods first call initPop. It inflates a new layout and PopupWindow, loads categories into
 * the shared adapter, and wires the item and outView clicks. Picking an item reports its title
 * through onWx and its subject ID through onTel, then dismisses the popup; any dismissal sets the
 * activity window alpha back to 1.0.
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.listener.ZiXunListener;
import com.ixletor.app.newmvp.httpbean.newcategory.Data;

import java.util.List;

public class NewDanciPop extends BasePopWindow implements View.OnClickListener {

    private List<Data> categories;
    private Activity activity;
    private ZiXunListener ziXunListener;
    /**
     * One adapter per instance, reused on every show. Each initPop call replaces its data with
     * categories.
     */
    private BaseQuickAdapter<Data, BaseViewHolder> dataAdapter = new BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_textview) {
        @Override
        protected void convert(BaseViewHolder helper, Data item) {
            helper.setText(R.id.danci_tv, item.getTitle());
        }
    };

    public NewDanciPop(Activity activity, List<Data> categories, ZiXunListener ziXunListener) {
        this.activity = activity;
        this.categories = categories;
        this.ziXunListener = ziXunListener;
    }

    /**
     * Null until the first show; each initPop call replaces it with a new window.
     */
    private PopupWindow popupWindow;

    private void initPop(View showView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dancipop, null);
        Rect rect = new Rect();
        showView.getGlobalVisibleRect(rect);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        outView = view.findViewById(R.id.outView);
        outView.setOnClickListener(this);
        // Reloading on each initPop puts categories into the adapter before it is attached to the
        // newly inflated RecyclerView.
        dataAdapter.setNewData(categories);
        RecyclerView dancipop_rv = view.findViewById(R.id.dancipop_rv);
        dancipop_rv.setAdapter(dataAdapter);
        // position indexes the adapter's current data, which is categories after setNewData.
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Data data = dataAdapter.getData().get(position);
                // With no listener the tap is ignored and the popup stays open.
                if (ziXunListener != null) {
                    ziXunListener.onWx(data.getTitle());
                    // The subject ID is turned into a String by concatenation, so 12 becomes "12".
                    ziXunListener.onTel(data.getSubject_id() + "");
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.outView) {
            popupWindow.dismiss();
        }
    }

    /**
     * Unlike showPopAtDown, this path never dims the activity, though the dismiss listener still
     * writes alpha 1.0.
     */
    public void showPopAsDropDown(View anchor, int x, int y, int position) {
        initPop(anchor);
        // On N and later the height is set to the space below the anchor. With heightPixels 1920
        // and the anchor's visible bottom at 400, the popup is 1520 pixels tall instead of
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, 0, 0);
        } else {
            // Before N the MATCH_PARENT height from initPop is kept.
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    public void showPopAtDown(View showView) {
        initPop(showView);
        // The window is dimmed before showing, and the dismiss listener restores it.
        setWindowAlpha();
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
        // update() runs on every API level except N (24).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            //兼容android 7.0 适配
            popupWindow.update();
        }
    }

    /**
     * On every call, including the restore to 1.0, also sets verticalMargin to 100 on the activity
     * window.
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
