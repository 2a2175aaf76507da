/*
 * Lists exam papers for a category, either as one flat list when the intent carries a non-empty
 * "zhengti" extra or under tabs built from the category's classifications. initData reads the
 * intent, gives the category id to the presenter and asks it for either the classification list or
 * the first page of exams. The presenter answers through setClassifyListData, setExams and
 * addExams, and it also handles pull-to-refresh and item clicks. isZhenti picks which of two
 * adapters the RecyclerView shows, so it must be set before initList runs. Tapping an exam can
 * lead to login, an info popup, a face check or the purchase screen, and a "buyExams" event
 * reloads the list.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.bind.FaceStatus;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.ixletor.app.app.bean.examination.TestClassify;
import com.ixletor.app.app.event.BuyExamPaperEvent;
import com.ixletor.app.app.popupwindow.ExamInfoPopWindow;
import com.ixletor.app.app.utils.AdapterViewUtils;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.home.di.component.DaggerExamComponent;
import com.ixletor.app.home.di.module.ExamModule;
import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.home.mvp.presenter.ExamPresenter;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.more.exam.adapter.ExamListAdapter;
import com.ixletor.app.home.mvp.ui.owner.bind.fragment.BindFaceChedkActivity;
import com.ixletor.app.newmvp.customview.ZYLoadingProgress;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 考试列表
 */

public class ExamActivity extends BaseActivity<ExamPresenter> implements ExamContract.ExamListView, TabLayout.OnTabSelectedListener {
    /**
     * Adapter for the tabbed mode. setExams and addExams fill it when isZhenti is false, and its
     * child clicks go to the presenter.
     */
    @Inject
    public ExamListAdapter adapter;

    @BindView(com.jess.arms.R.id.springview)
    SpringView springview;
    @BindView(com.jess.arms.R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private ZYLoadingProgress mLoadingProgress;
    private ExamInfoPopWindow popWindow;
    /**
     * Category whose exams are shown. It starts as the intent's "cate_id", becomes the first
     * classification's id once tabs are built, and then becomes the tag of each selected tab.
     */
    private String cate_id;

    /**
     * True when the intent's "zhengti" extra is non-empty. It makes the screen use dataAdapter
     * instead of adapter and keeps the tab strip hidden.
     */
    private boolean isZhenti;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamComponent
                .builder()
                .appComponent(appComponent)
                .examModule(new ExamModule(this))
                .build()
                .inject(this);
    }

    /**
     * Classifications already turned into tabs. It stays empty until setClassifyListData builds
     * tabs, and once filled it makes later calls skip rebuilding them.
     */
    ArrayList<TestClassify> classifyListData = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        mLoadingProgress = new ZYLoadingProgress(this, getString(R.string.strLoading), true, null);
        cate_id = getIntent().getStringExtra("cate_id");
        String title = getIntent().getStringExtra("title");
        String zhengti = getIntent().getStringExtra("zhengti");
        mPresenter.setMoudleId(cate_id);
        popWindow = new ExamInfoPopWindow(this, 0, 0, mPresenter);
        setTitle(title);
        // In "zhengti" mode the tabs are hidden and the first page is requested at once. Otherwise
        // the classifications are fetched first, and setClassifyListData then starts the exam
        // load.
        if (!TextUtils.isEmpty(zhengti)) {
            tabLayout.setVisibility(View.GONE);
            mPresenter.getExamList(true);
            isZhenti = true;
        } else {
            mPresenter.examClassifyList(cate_id);
        }
        // Must run after isZhenti is set, because initList attaches the adapter that isZhenti
        // selects.
        initList();
    }

    private void initList() {
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(isZhenti ? dataAdapter : adapter);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemChildClickListener(mPresenter);
        springview.setType(SpringView.Type.FOLLOW);
        // The presenter is the refresh and load-more listener, so pulls come back through setExams
        // or addExams. hideLoading ends the pull animation.
        springview.setListener(mPresenter);
        springview.setEnableFooter(true);
        springview.setHeader(new DefaultHeader(this));
        tabLayout.addOnTabSelectedListener(this);
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Data examBean = (Data) dataAdapter.getData().get(i);
                if (examBean != null) {
                    mPresenter.showPop(examBean);
                }
            }
        });
    }

    /**
     * Posted by ExamBuyActivity after a WeChat or Alipay payment succeeds. It reloads the first
     * page of the list.
     */
    @Subscriber(tag = "buyExams")
    public void onEvent(BuyExamPaperEvent event) {
        mPresenter.getExamList(true);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam;
    }

    @Override
    public void showLoading() {
        mLoadingProgress.show();
        // Any open exam popup is closed whenever a load starts.
        popWindow.dissmiss();

    }

    @Override
    public void hideLoading() {
        mLoadingProgress.hide();
        // Also ends the SpringView refresh or load-more animation that a pull started.
        springview.onFinishFreshAndLoad();
    }

    @Override
    public void showMessage(String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }


    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setClassifyListData(ArrayList<TestClassify> classifyListData) {
        // Example: a first call with 3 classifications compares 0 with 3, so tabs get built. A
        // first call with an empty list compares 0 with 0, so the tabs are hidden and exams load
        // directly. Once tabs exist the stored list is non-empty, so any later call only reloads
        // exams.
        if (this.classifyListData.size() != 0 || this.classifyListData.size() == classifyListData.size()) {
            tabLayout.setVisibility(View.GONE);
            mPresenter.getExamList(true);
            return;
        }
        this.classifyListData = classifyListData;
        tabLayout.setVisibility(View.VISIBLE);
        // Each tab stores its cate_id as its tag, which onTabSelected reads back. The first tab's
        // id becomes the current category.
        for (int i = 0; i < classifyListData.size(); i++) {
            TestClassify testClassify = classifyListData.get(i);
            String title = testClassify.getTitle();
            String cate_id = testClassify.getCate_id();
            if (i == 0) {
                this.cate_id = cate_id;
            }
            tabLayout.addTab(tabLayout.newTab().setText(title).setTag(cate_id));
        }
        mPresenter.getExamList(true);

    }

    /**
     * Adapter for the flat "zhengti" mode that shows each paper's title and description. It is
     * created with the activity, so initList can attach it and set its click listener before any
     * data arrives.
     */
    private BaseQuickAdapter dataAdapter = new BaseQuickAdapter <Data, BaseViewHolder>(R.layout.item_zhenti) {
        @Override
        protected void convert(BaseViewHolder helper, Data exambean) {
            helper.setText(R.id.item_zt_title1, exambean.getExams_paper_title());
            helper.setText(R.id.item_zt_title2, exambean.getDescription());
        }
    };

    @Override
    public void setExams(ArrayList<Data> data) {
        // A batch smaller than mPresenter.count is treated as the last one. For example, with
        // count 10, 7 items add the no-more-data footer once and turn off load-more, while 10
        // items remove the footer and keep load-more on. An empty result shows the empty view
        // instead.
        if (isZhenti) {
            dataAdapter.setNewData(data);
            if (data.size() > 0) {
                if (data.size() < mPresenter.count) {
                    if (dataAdapter.getFooterViewsCount() == 0) {
                        dataAdapter.addFooterView(AdapterViewUtils.getNoDataViwe(this));
                    }
                    springview.setEnableFooter(false);
                } else {
                    dataAdapter.removeAllFooterView();
                    springview.setEnableFooter(true);
                }
            } else {
                dataAdapter.setEmptyView(AdapterViewUtils.getEmptyViwe(this));
            }
        } else {
            adapter.setNewData(data);
            if (data.size() > 0) {
                if (data.size() < mPresenter.count) {
                    if (adapter.getFooterViewsCount() == 0) {
                        adapter.addFooterView(AdapterViewUtils.getNoDataViwe(this));
                    }
                    springview.setEnableFooter(false);
                } else {
                    adapter.removeAllFooterView();
                    springview.setEnableFooter(true);
                }
            } else {
                adapter.setEmptyView(AdapterViewUtils.getEmptyViwe(this));
            }
        }
    }

    @Override
    public void addExams(ArrayList<Data> data) {
        // Same end-of-list rule as setExams, but the items are appended and there is no empty
        // view. An empty batch counts as smaller than count, so it ends paging.
        if (isZhenti) {
            dataAdapter.addData(data);
            if (data.size() < mPresenter.count) {
                if (dataAdapter.getFooterViewsCount() == 0) {
                    dataAdapter.addFooterView(AdapterViewUtils.getNoDataViwe(this));
                }
                springview.setEnableFooter(false);
            } else {
                dataAdapter.removeAllFooterView();
                springview.setEnableFooter(true);
            }
        } else {
            adapter.addData(data);
            if (data.size() < mPresenter.count) {
                if (adapter.getFooterViewsCount() == 0) {
                    adapter.addFooterView(AdapterViewUtils.getNoDataViwe(this));
                }
                springview.setEnableFooter(false);
            } else {
                adapter.removeAllFooterView();
                springview.setEnableFooter(true);
            }
        }
    }

    @Override
    public void showExamInfo(Data examInfo) {
        // A missing or empty "oauth_token" sends the user to login instead of opening the exam
        // popup.
        String token = PreferenceUtil.getInstance(this).getString("oauth_token", null);
        if (TextUtils.isEmpty(token)) {
            Intent it = new Intent(this, LoginActivity.class);
            launchActivity(it);
        } else {
            if (popWindow == null) {
                return;
            }
            popWindow.setData(examInfo);
            popWindow.show(this);
        }
    }

    @Override
    public void showFaceSaveStatus(FaceStatus response) {
        // Maps the server's face status to the operation type for the face-check screen: 0 becomes
        // 3, 1 becomes 2 and 2 becomes 4. Any other status keeps the previous value, which starts
        // at -1.
        switch (response.getStatus()) {
            case 0://没有人脸
                operationType = 3;
                break;
            case 1://活体人脸
                operationType = 2;
                break;
            case 2://静态人脸
                operationType = 4;
                break;
        }
        showFaceDialog(operationType);
    }


    int operationType = -1;

    /**
     * Type 2 asks the user to start a face scan, and any other type asks them to complete their
     * face information. Confirming opens BindFaceChedkActivity with that type under request code
     * 701.
     */
    private void showFaceDialog(int operationType) {
        new MaterialDialog.Builder(this)
                .content(operationType == 2 ? "登录需要扫脸验证，是否开始扫脸验证？" : "登录需要完善个人人脸信息，是否立即去完善？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(this,
                            BindFaceChedkActivity.class);
                    intent.putExtra("OperationType", operationType);
                    startActivityForResult(intent, 701);

                }).onNegative((dialog, which) -> {
            dialog.dismiss();

        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result of 702 makes the presenter call
        // getExamInfoAndStartExam for the exam it holds (getMeb), passing 2.
        if (resultCode == 702) {
            mPresenter.getExamInfoAndStartExam(mPresenter.getMeb(), 2);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reaches the tab's TextView through TabLayout's child layout: the tab strip at index 0,
        // the tab view at the tab's position, and the text at index 1 inside it. A different
        // internal layout would break these casts.
        LinearLayout tabLayout_linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tab_linearlayout = (LinearLayout) tabLayout_linearLayout.getChildAt(tab.getPosition());
        TextView tab_textview = (TextView) tab_linearlayout.getChildAt(1);
        tab_textview.setTextAppearance(R.style.TabLayoutTextStyle);
        // The tag is the cate_id stored when the tabs were built. callFresh starts a refresh
        // through the presenter's listener, which loads this category.
        cate_id = (String) tab.getTag();
        mPresenter.setMoudleId(cate_id);
        springview.callFresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the normal text style on the tab that lost selection.
        LinearLayout tabLayout_linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tab_linearlayout = (LinearLayout) tabLayout_linearLayout.getChildAt(tab.getPosition());
        TextView tab_textview = (TextView) tab_linearlayout.getChildAt(1);
        tab_textview.setTextAppearance(R.style.TabLayoutTextNormal);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void toBuy(Data mExamBean) {
        Intent intent = new Intent(this, ExamBuyActivity.class);
        intent.putExtra("examBean", mExamBean);
        startActivity(intent);
    }
}
