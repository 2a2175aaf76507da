/*
 * Gives the newmvp fragments a shared lifecycle. The view is built in onCreateView, init runs in
 * onViewCreated, and three flags gate fetchData. fetchData fires when the view exists and
 * setUserVisibleHint has reported the page visible, whichever of the two happens last.
 * onDestroyView clears the flags, so a page whose view is rebuilt fetches again.
 */
package com.ixletor.app.newmvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixletor.app.newmvp.customview.ZYLoadingProgress;

import java.util.List;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the newmvp fragments: inflates getLayoutId into mRootView, binds ButterKnife views and runs
 * init. As a page of a ViewPager, fetchData runs once (per view) when the page is the visible one;
 * fragments shown otherwise call fetchData themselves.
 */
public abstract class BaseFragment<T extends BaseHttpBean> extends SupportFragment {

    protected Context mContext;
    protected View mRootView;
    protected ZYLoadingProgress mLoadingProgress;

    /**
     * Set by any setUserVisibleHint call. A fragment that never gets a hint does not fetch
     * automatically, even though getUserVisibleHint defaults to true.
     */
    private boolean mVisibleHintSet;
    private boolean mViewReady;
    private boolean mFetched;

    public abstract int getLayoutId();

    public abstract void init();

    public void fetchData() {
    }

    public void showData(BaseHttpBean bean) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mLoadingProgress = new ZYLoadingProgress(getActivity(), "加载中...", true, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        mViewReady = true;
        // Covers the order in which the visible hint arrived before the view existed.
        if (mVisibleHintSet && getUserVisibleHint()) {
            fetchOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleHintSet = true;
        // Covers the other order, in which the page becomes visible after its view is ready.
        if (isVisibleToUser && mViewReady) {
            fetchOnce();
        }
    }

    private void fetchOnce() {
        if (!mFetched) {
            mFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        // Reset with the view, so the next view created for this fragment fetches its data again.
        mFetched = false;
        mLoadingProgress.dismiss();
        super.onDestroyView();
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
}
