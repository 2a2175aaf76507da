// Stand-in for MVPArms' BaseActivity (com.jess.arms): injects through setupActivityComponent, sets the layout from initView, binds views, registers with the EventBus, then initData.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
            // The back arrow finishes the activity here. MVPArms' BaseActivity does not wire up
            // toolbar_back itself.
            View back = findViewById(com.jess.arms.R.id.toolbar_back);
            if (back != null) {
                back.setOnClickListener(v -> finish());
            }
        }
        initData(savedInstanceState);
    }

    /**
     * The layout's title bar shows the title, as the app's activity lifecycle does in MVPArms.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        View view = findViewById(com.jess.arms.R.id.toolbar_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
