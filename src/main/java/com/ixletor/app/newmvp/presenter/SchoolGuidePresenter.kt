/*
 * Both public calls go through one private postData; they differ only in the service action in the
 * URL path. Both replies are parsed into SchoolInformationDetailsBean, so the activity receives
 * the same type from either call.
 */
package com.ixletor.app.newmvp.presenter

import com.google.gson.Gson
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.http.ZYConsts
import com.ixletor.app.newmvp.httpbean.school.SchoolInformationDetailsBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

/**
 * 院校资讯详情 / 招生简章详情: one request each, the reply goes to the activity's showData.
 */
class SchoolGuidePresenter(val activity: BaseActivity<*>) {

    fun getSchoolInformationDetailsPresenter(id: String?) {
        postData("news.getInformationInfo", id)
    }

    fun getRegulationInfoPresenter(id: String?) {
        postData("news.getRegulationInfo", id)
    }

    /**
     * action is added after /service/. For example, news.getRegulationInfo gives API_URL +
     * "/service/news.getRegulationInfo".
     */
    private fun postData(action: String, id: String?) {
        OkGo.post<SchoolInformationDetailsBean>(ZYConsts.API_URL + "/service/" + action)
                .tag(activity)
                .params("id", id)
                .execute(object : AbsCallback<SchoolInformationDetailsBean>() {
                    override fun convertResponse(response: Response): SchoolInformationDetailsBean? {
                        val body = response.body() ?: return null
                        return Gson().fromJson(body.string(), SchoolInformationDetailsBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<SchoolInformationDetailsBean>) {
                        val bean = response.body()
                        // A reply without a data object is dropped here, so showData only gets
                        // beans whose getData is non-null.
                        if (bean != null && bean.data != null) {
                            activity.showData(bean)
                        }
                    }
                })
    }
}
