/*
 * Wraps one POST to exams.getTypeList for a fragment. The body is parsed with Gson into
 * ExamTypeBean, and only a reply that has a data list reaches the fragment's showData. Errors are
 * not passed on to the fragment.
 */
package com.ixletor.app.newmvp.presenter

import com.google.gson.Gson
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.ixletor.app.newmvp.httpbean.ExamTypeBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

/**
 * 题库分类: one request, the reply goes to the fragment's showData.
 */
class ExamTypePresenter(val fragment: BaseFragment<BaseHttpBean>) {

    fun getExamType(cate_id: String?) {
        // Tagged with the fragment, so its pending requests can be cancelled by that tag.
        OkGo.post<ExamTypeBean>(ZYConsts.API_URL + "/service/exams.getTypeList")
                .tag(fragment)
                .params("cate_id", cate_id)
                .execute(object : AbsCallback<ExamTypeBean>() {
                    override fun convertResponse(response: Response): ExamTypeBean? {
                        val body = response.body() ?: return null
                        return Gson().fromJson(body.string(), ExamTypeBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<ExamTypeBean>) {
                        val bean = response.body()
                        // Gson can leave the non-null Kotlin property data null when the key is
                        // missing from the reply, so this check is needed.
                        if (bean != null && bean.data != null) {
                            fragment.showData(bean)
                        }
                    }
                })
    }
}
