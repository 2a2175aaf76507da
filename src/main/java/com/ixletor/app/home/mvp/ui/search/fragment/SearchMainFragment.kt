/*
 * Searches course.getPaperCourseList for the keyword and type held in its arguments and lists the
 * first 20 results. init reads those arguments, sets the toolbar title by type and attaches the
 * adapter. It then posts the search, which is parsed into FreeCourseSearch and whose data fills
 * the adapter. Tapping a row starts CourseDetailsFragment for that course, in live mode when type
 * is 2.
 */
package com.ixletor.app.home.mvp.ui.search.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixletor.app.R
import com.ixletor.app.app.bean.course.FreeCourseSearch
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment
import com.ixletor.app.home.mvp.ui.public_adapter.FreeSearchCoursesAdapter
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * Course list (type 1) or live list (type 2) for a keyword from course.getPaperCourseList; a row
 * opens its course page.
 */
class SearchMainFragment : BaseFragment<BaseHttpBean>() {

    private val coursesAdapter = FreeSearchCoursesAdapter(0)

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun init() {
        // The !! throws if the fragment was given no arguments; a missing "type" reads as 0, which
        // shows 课程 and is sent as type 0.
        val type = arguments!!.getInt("type")
        // Only type 2 is titled 直播; every other value, 1 or not, is titled 课程.
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = if (type == 2) "直播" else "课程"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = coursesAdapter
        // The position indexes the adapter's current data; type 2 opens the course page with "2"
        // and any other type with "1".
        coursesAdapter.setOnItemClickListener { _, _, position ->
            start(CourseDetailsFragment.newInstance(coursesAdapter.data[position].id, if (type == 2) "2" else "1", "", null, false, 0))
        }
        // Posts the keyword, type and first page of 20; a null keyword is sent as an empty string.
        OkGo.post<FreeCourseSearch>(ZYConsts.API_URL + "/service/course.getPaperCourseList").tag(this)
            .params("keyword", arguments!!.getString("keyword") ?: "")
            .params("type", type)
            .params("page", 1)
            .params("count", 20)
            .execute(object : AbsCallback<FreeCourseSearch>() {
                override fun convertResponse(response: okhttp3.Response): FreeCourseSearch? {
                    val body = response.body() ?: return null
                    // The whole body maps to FreeCourseSearch, whose data field holds the rows
                    // that onSuccess shows.
                    return Gson().fromJson(body.string(), FreeCourseSearch::class.java)
                }

                override fun onSuccess(response: Response<FreeCourseSearch>) {
                    // A null body or null data passes null to setNewData, which replaces the rows.
                    coursesAdapter.setNewData(response.body()?.data)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, keyword: String?, isHome: Boolean, position: Int): SearchMainFragment {
            val fragment = SearchMainFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }
}
