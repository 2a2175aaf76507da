/*
 * Drives the paper purchase screen: getBanlanceDetails fetches the pay options for showPayView,
 * and buyExamPaper places the order and hands the result to showPayResult. Both run the request on
 * the io scheduler and deliver on the main thread. Both also wrap the request in the view's
 * loading indicator, which is hidden on success or error.
 */
package com.ixletor.app.home.mvp.presenter;

import com.ixletor.app.home.mvp.contract.ExamContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 购买试卷: the pay methods and balance, then the order of the chosen method.
 */
@ActivityScope
public class ExamBuyPresenter extends BasePresenter<ExamContract.Model, ExamContract.ExamBuyView> {

    @Inject
    public ExamBuyPresenter(ExamContract.Model model, ExamContract.ExamBuyView rootView) {
        super(model, rootView);
    }

    public void getBanlanceDetails() {
        mModel.getPayTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(reply -> {
                    // Only code 1 with non-null data reaches the pay view. Otherwise the reply's
                    // message is shown, as "null" when it has none, since String.valueOf turns a
                    // null object into that text.
                    if (reply.getCode() == 1 && reply.getData() != null) {
                        mRootView.showPayView(reply.getData());
                    } else {
                        mRootView.showMessage(String.valueOf(reply.getMsg()));
                    }
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }

    /**
     * A refusal (e.g. too small a balance) shows the server's message.
     */
    public void buyExamPaper(String id, String payStyle) {
        // id and payStyle go to the model unchanged; the presenter does not check them.
        mModel.buyPaper(id, payStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(reply -> {
                    if (reply.getCode() == 1 && reply.getData() != null) {
                        mRootView.showPayResult(reply.getData());
                    } else {
                        mRootView.showMessage(String.valueOf(reply.getMsg()));
                    }
                }, throwable -> mRootView.showMessage("网络请求失败"));
    }
}
