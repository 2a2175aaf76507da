/*
 * Declares the Retrofit calls of the exam screens. Every method posts to a path named like
 * "exams.getPaperList" and sends its arguments only as headers. Each call returns an Observable,
 * which sends the request when it is subscribed to.
 */
package com.ixletor.app.home.api.service;

import com.ixletor.app.app.PayResponse;
import com.ixletor.app.app.bean.bind.FaceStatus;
import com.ixletor.app.app.bean.examination.ExamReply;
import com.ixletor.app.app.bean.examination.TestClassify;
import com.ixletor.app.app.bean.money.BalanceDetails;
import com.ixletor.app.newmvp.httpbean.zhengti.ZhenTiBean;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 考试: the arguments go in the en-params header, the session in oauth-token.
 */
public interface ExamService {

    /**
     * 考试分类
     */
    String GetClassifyList = "exams.getClassifyList";

    @POST(GetClassifyList)
    Observable<ExamReply<ArrayList<TestClassify>>> getClassifyList(@Header("en-params") String enParams,
                                                                   @Header("oauth-token") String oauthToken);

    /**
     * 试卷列表
     */
    String GetPaperList = "exams.getPaperList";

    /**
     * This call alone is not wrapped in ExamReply: the reply parses straight into ZhenTiBean.
     */
    @POST(GetPaperList)
    Observable<ZhenTiBean> getPaperList(@Header("en-params") String enParams,
                                        @Header("oauth-token") String oauthToken);

    /**
     * 人脸状态
     */
    String GetFaceStatus = "user.getFaceStatus";

    /**
     * Returns the FaceStatus that tells whether a face check is needed before the paper starts.
     */
    @POST(GetFaceStatus)
    Observable<ExamReply<FaceStatus>> getFaceStatus(@Header("en-params") String enParams,
                                                    @Header("oauth-token") String oauthToken);

    /**
     * 支付方式与余额
     */
    String GetPayTypes = "exams.getPayTypes";

    /**
     * The pay list and the balance come in one reply.
     */
    @POST(GetPayTypes)
    Observable<ExamReply<BalanceDetails>> getPayTypes(@Header("en-params") String enParams,
                                                      @Header("oauth-token") String oauthToken);

    /**
     * 购买试卷
     */
    String BuyPaper = "exams.buyPaper";

    /**
     * The reply's PayResponse carries the Alipay order string or the WeChat pay fields for the
     * chosen method.
     */
    @POST(BuyPaper)
    Observable<ExamReply<PayResponse>> buyPaper(@Header("en-params") String enParams,
                                                @Header("oauth-token") String oauthToken);
}
