package com.ixletor.app.newmvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixletor.app.R;
import com.ixletor.app.newmvp.customview.ZYLoadingProgress;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the newmvp screens: sets the layout of getLayoutID, binds ButterKnife views, shows the
 * title in the layout's toolbar_title (where there is one), lets toolbar_back finish, then runs init.
 * Replies of the presenters arrive through showData.
 */
public abstract class BaseActivity<T extends BaseHttpBean> extends AppCompatActivity {

    protected Activity mContext;
    protected ZYLoadingProgress mLoadingProgress;

    public abstract int getLayoutID();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mLoadingProgress = new ZYLoadingProgress(this, "加载中...", true, null);
        setContentView(getLayoutID());
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showData(BaseHttpBean bean) {
    }

    /**
     * True when the list has items.
     */
    public boolean listIsNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mLoadingProgress.dismiss();
        super.onDestroy();
    }
}
