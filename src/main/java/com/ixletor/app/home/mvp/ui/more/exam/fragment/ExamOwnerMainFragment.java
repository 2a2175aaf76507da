/*
 * Shows the user's own papers in a four-page ViewPager whose tabs come from TITLES, opening on the
 * page given by the "tab" argument. Each page is built on demand as a fresh RecyclerView with its
 * own adapter, and getRecords fills it with the first 20 records of the type equal to that page's
 * index. Tapping a record loads it into the one popup window that all pages share. When the popup
 * calls back through toExam, the paper and mode are sent to ExaminationActivity.
 */
package com.ixletor.app.home.mvp.ui.more.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixletor.app.R;
import com.ixletor.app.app.listener.ExamListener2;
import com.ixletor.app.app.popupwindow.ExamInfoPopWindow2;
import com.ixletor.app.app.utils.AdapterViewUtils;
import com.ixletor.app.app.utils.Utils;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExaminationActivity;
import com.ixletor.app.newmvp.base.BaseFragment;
import com.ixletor.app.newmvp.http.ZYConsts;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.ixletor.app.newmvp.httpbean.zhengti.ZhenTiBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.sofia.StatusView;

/**
 * 我的题库: four pages of the user's papers (练习记录 0, 考试记录 1, 错题本 2, 收藏 3), the "tab"
 * argument's page first. A paper opens the paper popup, whose start begins the exam.
 */
public class ExamOwnerMainFragment extends BaseFragment implements ExamListener2 {

    /**
     * Order matters: a page's index is sent as the record type, so moving a title here changes
     * which records that tab requests.
     */
    private static final String[] TITLES = {"练习记录", "考试记录", "错题本", "收藏"};

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.projectPager)
    ViewPager viewPager;
    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * Created once in init and shared by every page; each tap replaces its data with the tapped
     * paper before showing it.
     */
    private ExamInfoPopWindow2 popWindow;

    public static ExamOwnerMainFragment newInstance(int tab) {
        ExamOwnerMainFragment fragment = new ExamOwnerMainFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_owner_main;
    }

    @Override
    public void init() {
        ((TextView) mRootView.findViewById(R.id.toolbar_title)).setText("我的题库");
        mRootView.findViewById(R.id.toolbar_back).setOnClickListener(v -> _mActivity.finish());
        // This fragment is passed as the ExamListener2, which is how the popup's start action
        // reaches toExam.
        popWindow = new ExamInfoPopWindow2(_mActivity, 0, 0, this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new list and adapter are made each time a page is instantiated, so a page the
                // ViewPager destroys and later re-creates is loaded again from the server.
                RecyclerView recyclerView = new RecyclerView(mContext);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<Data, BaseViewHolder> adapter = new BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_zhenti) {
                    @Override
                    protected void convert(BaseViewHolder helper, Data item) {
                        helper.setText(R.id.item_zt_title1, item.getExams_paper_title());
                        helper.setText(R.id.item_zt_title2, item.getDescription());
                    }
                };
                // The lambda reads the adapter of this page, so the item is looked up in the list
                // that was tapped, not in another page's list.
                adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    popWindow.setData(adapter.getItem(i));
                    popWindow.show(_mActivity);
                });
                recyclerView.setAdapter(adapter);
                // The view must be added to the container here, because the ViewPager displays
                // only what instantiateItem attaches.
                container.addView(recyclerView);
                // The position doubles as the server's type: page 2, 错题本, requests type 2.
                getRecords(position, adapter);
                // The RecyclerView itself is the page key, which is why isViewFromObject compares
                // the view with the object directly.
                return recyclerView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view the page returned keeps the container from holding pages the
                // ViewPager has dropped.
                container.removeView((View) object);
            }
        });
        // Setting up the tabs before choosing the current item lets the selected tab follow the
        // page that is chosen next.
        tabs.setupWithViewPager(viewPager);
        // Expects arguments set as newInstance sets them; getInt gives page 0 when the key is
        // absent.
        viewPager.setCurrentItem(getArguments().getInt("tab"));
    }

    /**
     * The first page of the user's papers of that kind.
     */
    private void getRecords(int type, final BaseQuickAdapter<Data, BaseViewHolder> adapter) {
        // The request is tagged with this fragment and asks only for page 1 with 20 records, so a
        // user with more records sees just the first 20.
        OkGo.<ZhenTiBean>post(ZYConsts.API_URL + "/service/exams.getUserRecords")
                .tag(this)
                .params("type", type)
                .params("page", 1)
                .params("count", 20)
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(new AbsCallback<ZhenTiBean>() {
                    @Override
                    public ZhenTiBean convertResponse(okhttp3.Response response) throws Throwable {
                        return new Gson().fromJson(response.body().string(), ZhenTiBean.class);
                    }

                    @Override
                    public void onSuccess(Response<ZhenTiBean> response) {
                        ZhenTiBean bean = response.body();
                        // Any code other than 1 shows the server's message and leaves the page's
                        // list untouched, with no empty view.
                        if (bean.getCode() != 1) {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        adapter.setNewData(bean.getData());
                        // The empty view is set only when the returned data is empty; a non-empty
                        // result shows the rows as usual.
                        if (!listIsNotEmpty(bean.getData())) {
                            adapter.setEmptyView(AdapterViewUtils.getEmptyViwe(mContext));
                        }
                    }
                });
    }

    @Override
    public void toExam(Data meb, int type) {
        Intent intent = new Intent(mContext, ExaminationActivity.class);
        intent.putExtra("examBean", meb);
        intent.putExtra("mode", type);
        startActivity(intent);
    }
}
