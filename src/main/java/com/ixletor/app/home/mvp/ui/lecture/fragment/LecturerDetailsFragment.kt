/*
 * Shows one lecturer's page. init reads the id that newInstance put in the arguments and sends it
 * in one GET. convertResponse maps the reply's data object to a Teacher, and onSuccess fills the
 * head image, name and intro. With no body or no data the views keep their layout contents.
 */
package com.ixletor.app.home.mvp.ui.lecture.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.bean.newhome.Teacher
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * A lecturer's page from teacher.getInfo: head image, name and intro.
 */
class LecturerDetailsFragment : BaseFragment<BaseHttpBean>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_lecturer_details
    }

    override fun init() {
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = "讲师详情"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        // The !! throws for a fragment made without arguments; every newInstance call sets the id.
        OkGo.get<Teacher>(ZYConsts.API_URL + "/service/teacher.getInfo").tag(this)
            .params("id", arguments!!.getString("id"))
            .execute(object : AbsCallback<Teacher>() {
                // The reply must be a JSON object, or asJsonObject throws, and only its data
                // member is mapped. A missing data member makes fromJson return null.
                override fun convertResponse(response: okhttp3.Response): Teacher? {
                    val body = response.body() ?: return null
                    val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                    return Gson().fromJson(data, Teacher::class.java)
                }

                override fun onSuccess(response: Response<Teacher>) {
                    // A null teacher returns before any view is touched. The head image goes
                    // through LoadCircleImage, the same loader the list rows use.
                    val teacher = response.body() ?: return
                    GlideLoaderUtil.LoadCircleImage(mContext, teacher.head_img, mRootView.findViewById(R.id.lecturer_head))
                    mRootView.findViewById<TextView>(R.id.lecturer_name).text = teacher.name
                    mRootView.findViewById<TextView>(R.id.lecturer_info).text = teacher.info
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): LecturerDetailsFragment {
            val fragment = LecturerDetailsFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
