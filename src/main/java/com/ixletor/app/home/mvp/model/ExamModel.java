/*
 * Maps each exam contract call to an ExamService request, using the same shape throughout: the
 * Retrofit service from the repository manager, the arguments packed by encrypt and the token from
 * Utils.getNewAouthToken. The packed parameters and the token are computed when the method is
 * called, not when its Observable is subscribed. A caller that holds the Observable and subscribes
 * later therefore sends the values of that earlier moment.
 */
package com.ixletor.app.home.mvp.model;

import com.ixletor.app.app.MApplication;
import com.ixletor.app.app.PayResponse;
import com.ixletor.app.app.bean.bind.FaceStatus;
import com.ixletor.app.app.bean.examination.ExamReply;
import com.ixletor.app.app.bean.examination.TestClassify;
import com.ixletor.app.app.bean.money.BalanceDetails;
import com.ixletor.app.app.utils.M;
import com.ixletor.app.app.utils.Utils;
import com.ixletor.app.home.api.service.ExamService;
import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.newmvp.httpbean.zhengti.ZhenTiBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * 考试: the parameters go in the en-params header, the session in oauth-token.
 */
@ActivityScope
public class ExamModel extends BaseModel implements ExamContract.Model {

    @Inject
    public ExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ExamReply<ArrayList<TestClassify>>> getClassifyList(String moduleId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getClassifyList(encrypt("module_id", moduleId), Utils.getNewAouthToken());
    }

    @Override
    public Observable<ZhenTiBean> getPaperList(String moduleId, int page, int count) {
        // Six strings in name and value order: module "5", page 2 and count 10 give
        // encrypt("module_id", "5", "page", "2", "count", "10").
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getPaperList(encrypt("module_id", moduleId, "page", String.valueOf(page), "count", String.valueOf(count)), Utils.getNewAouthToken());
    }

    @Override
    public Observable<ExamReply<FaceStatus>> getFaceStatus(String paperId) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getFaceStatus(encrypt("paper_id", paperId), Utils.getNewAouthToken());
    }

    @Override
    public Observable<ExamReply<BalanceDetails>> getPayTypes() {
        // Called with no arguments, so an empty name and value list is packed.
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .getPayTypes(encrypt(), Utils.getNewAouthToken());
    }

    @Override
    public Observable<ExamReply<PayResponse>> buyPaper(String paperId, String payStyle) {
        // The paper id and the pay style both go through as strings unchanged.
        return mRepositoryManager.obtainRetrofitService(ExamService.class)
                .buyPaper(encrypt("paper_id", paperId, "pay_style", payStyle), Utils.getNewAouthToken());
    }

    /**
     * Callers pass names and values in pairs. On any exception this prints the trace and returns
     * an empty string, and the request is sent regardless.
     */
    private String encrypt(String... params) {
        String encryptData = "";
        try {
            encryptData = M.getEncryptData(MApplication.getCodedLock(), M.getMapString(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptData;
    }
}
