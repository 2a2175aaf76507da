/*
 * Defines the two exam screens' callbacks and the model requests they share. The list view
 * receives categories, pages of papers and the prompts shown before a paper starts; the buy view
 * receives pay options and results. Each model call returns an Observable of a server reply, which
 * the presenters check for code 1 before using its data.
 */
package com.ixletor.app.home.mvp.contract;

import com.ixletor.app.app.PayResponse;
import com.ixletor.app.app.bean.bind.FaceStatus;
import com.ixletor.app.app.bean.examination.ExamReply;
import com.ixletor.app.app.bean.examination.TestClassify;
import com.ixletor.app.app.bean.money.BalanceDetails;
import com.ixletor.app.app.bean.user.UserAccount;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.ixletor.app.newmvp.httpbean.zhengti.ZhenTiBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * 考试: the exam list and the purchase of a paper
 */
public interface ExamContract {

    interface ExamListView extends IView {

        /**
         * Given an empty list, not null, when the reply has no data.
         */
        void setClassifyListData(ArrayList<TestClassify> classifyListData);

        /**
         * setExams replaces the list on a refresh (page 1), and addExams appends a later page.
         */
        void setExams(ArrayList<Data> data);

        void addExams(ArrayList<Data> data);

        void showExamInfo(Data examInfo);

        /**
         * Called when the face-status reply has is_verify equal to 1, instead of starting the
         * paper.
         */
        void showFaceSaveStatus(FaceStatus response);

        /**
         * Called for a paper whose price parses above zero and whose is_buy is 0.
         */
        void toBuy(Data bean);
    }

    interface ExamBuyView extends IView {

        void showPayView(BalanceDetails balanceDetails);

        void showUserAccount(UserAccount userAccount);

        void showPayResult(PayResponse payResponse);
    }

    interface Model extends IModel {

        Observable<ExamReply<ArrayList<TestClassify>>> getClassifyList(String moduleId);

        Observable<ZhenTiBean> getPaperList(String moduleId, int page, int count);

        Observable<ExamReply<FaceStatus>> getFaceStatus(String paperId);

        Observable<ExamReply<BalanceDetails>> getPayTypes();

        /**
         * payStyle is forwarded to the server unchanged.
         */
        Observable<ExamReply<PayResponse>> buyPaper(String paperId, String payStyle);
    }
}
