package com.ixletor.app.home.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixletor.app.app.listener.ExamListener2;
import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExaminationActivity;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 考试列表: the categories, the pages of papers (pull and load-more of the SpringView), the paper
 * popup of a row, and the start of a paper (purchase and face check first).
 */
@ActivityScope
public class ExamPresenter extends BasePresenter<ExamContract.Model, ExamContract.ExamListView>
        implements SpringView.OnFreshListener, BaseQuickAdapter.OnItemChildClickListener, ExamListener2 {

    /**
     * Papers per page; a shorter page is the last one.
     */
    public int count = 10;
    private int page = 1;
    private String moudleId;
    /**
     * The paper of the popup, started again after the face check.
     */
    private Data meb;

    @Inject
    public ExamPresenter(ExamContract.Model model, ExamContract.ExamListView rootView) {
        super(model, rootView);
    }

    public void setMoudleId(String moudleId) {
        this.moudleId = moudleId;
    }

    /**
     * 考试分类, handed to setClassifyListData (empty when there is none)
     */
    public void examClassifyList(String moudleId) {
        mModel.getClassifyList(moudleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(bean -> {
                    if (bean.getCode() != 1) {
                        mRootView.showMessage(String.valueOf(bean.getMsg()));
                        return;
                    }
                    mRootView.setClassifyListData(bean.getData() == null ? new ArrayList<>() : bean.getData());
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }

    /**
     * A refresh loads page 1 into setExams, otherwise the next page goes to addExams.
     */
    public void getExamList(final boolean refresh) {
        final int nextPage = refresh ? 1 : page + 1;
        mModel.getPaperList(moudleId, nextPage, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(bean -> {
                    if (bean.getCode() != 1) {
                        mRootView.showMessage(String.valueOf(bean.getMsg()));
                        return;
                    }
                    page = nextPage;
                    ArrayList<Data> list = bean.getData() == null ? new ArrayList<>() : new ArrayList<>(bean.getData());
                    if (refresh) {
                        mRootView.setExams(list);
                    } else {
                        mRootView.addExams(list);
                    }
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }

    @Override
    public void onRefresh() {
        getExamList(true);
    }

    @Override
    public void onLoadmore() {
        getExamList(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Data bean = (Data) adapter.getItem(position);
        if (bean != null) {
            showPop(bean);
        }
    }

    public void showPop(Data bean) {
        meb = bean;
        mRootView.showExamInfo(bean);
    }

    public Data getMeb() {
        return meb;
    }

    /**
     * The start button of the paper popup.
     */
    @Override
    public void toExam(Data meb, int type) {
        getExamInfoAndStartExam(meb, type);
    }

    /**
     * A paid paper not bought yet goes to the purchase. Mode 2 comes back from a passed face check
     * and starts at once; otherwise the server tells whether the paper asks for the face check.
     */
    public void getExamInfoAndStartExam(final Data bean, final int mode) {
        meb = bean;
        if (Double.parseDouble(bean.getPrice()) > 0 && bean.is_buy() == 0) {
            mRootView.toBuy(bean);
            return;
        }
        if (mode == 2) {
            startExam(bean, mode);
            return;
        }
        mModel.getFaceStatus(String.valueOf(bean.getExams_paper_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(reply -> {
                    if (reply.getCode() != 1 || reply.getData() == null) {
                        mRootView.showMessage(String.valueOf(reply.getMsg()));
                    } else if (reply.getData().getIs_verify() == 1) {
                        mRootView.showFaceSaveStatus(reply.getData());
                    } else {
                        startExam(bean, mode);
                    }
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }

    private void startExam(Data bean, int mode) {
        // The view is the exam list's activity.
        Intent intent = new Intent((Context) mRootView, ExaminationActivity.class);
        intent.putExtra("examBean", bean);
        intent.putExtra("mode", mode);
        mRootView.launchActivity(intent);
    }
}
