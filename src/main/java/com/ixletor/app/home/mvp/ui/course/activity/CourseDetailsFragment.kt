/*
 * Shows one course's details from a single GET request. init sets up the toolbar, then sends the
 * id and type that newInstance stored in the arguments. convertResponse unwraps the reply's data
 * object into a CourseOnline, and onSuccess copies its fields into the views. Until a reply
 * arrives, or when it brings no body or no data, the views keep what the layout gives them.
 */
package com.ixletor.app.home.mvp.ui.course.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.bean.live.CourseOnline
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.app.utils.HtmlUtils
import com.ixletor.app.app.utils.ViewContentSettingUtils
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * 课程详情: one video.getInfo request for the id and type ("0" album, "1" course, "2" live) shows
 * the title, cover, price, section count and intro.
 */
class CourseDetailsFragment : BaseFragment<BaseHttpBean>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_details
    }

    override fun init() {
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = "课程详情"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        // The !! throws if the fragment was created without arguments. Tagging the request with
        // the fragment lets OkGo cancel it by that tag.
        OkGo.get<CourseOnline>(ZYConsts.API_URL + "/service/video.getInfo").tag(this)
            .params("id", arguments!!.getString("id"))
            .params("type", arguments!!.getString("type"))
            .execute(object : AbsCallback<CourseOnline>() {
                // The top level must be a JSON object, or asJsonObject throws, and only its data
                // member is mapped. A reply without data makes fromJson return null, so onSuccess
                // has nothing to draw.
                override fun convertResponse(response: okhttp3.Response): CourseOnline? {
                    val body = response.body() ?: return null
                    val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                    return Gson().fromJson(data, CourseOnline::class.java)
                }

                // A null course returns here with every view left untouched. The section line is
                // built as 课时:<n>节, so a sectionNum of 12 shows 课时:12节.
                override fun onSuccess(response: Response<CourseOnline>) {
                    val course = response.body() ?: return
                    mRootView.findViewById<TextView>(R.id.course_title).text = course.video_title
                    GlideLoaderUtil.LoadImage(mContext, course.imageurl, mRootView.findViewById(R.id.course_cover))
                    ViewContentSettingUtils.priceSetting(mContext, mRootView.findViewById(R.id.course_price), course.t_price)
                    mRootView.findViewById<TextView>(R.id.course_section).text = "课时:" + course.sectionNum + "节"
                    mRootView.findViewById<TextView>(R.id.course_intro).text = HtmlUtils.delHTMLTag(course.video_intro)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String?, type: String?, s1: String?, s2: String?, hasEvent: Boolean, albumCourse: Int): CourseDetailsFragment {
            // The id and type put here are the two values init reads back.
            val fragment = CourseDetailsFragment()
            val args = Bundle()
            args.putString("id", id)
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
