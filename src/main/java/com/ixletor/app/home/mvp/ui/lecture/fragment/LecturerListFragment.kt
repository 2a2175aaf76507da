/*
 * Lists lecturers and opens a detail page for the tapped one. The adapter is created with the
 * fragment and starts empty. init attaches it to the RecyclerView, wires the row click, then sends
 * a single request. onSuccess replaces the adapter's rows with the parsed list.
 */
package com.ixletor.app.home.mvp.ui.lecture.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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
 * 讲师: the lecturers of teacher.getList; a row opens the lecturer's page.
 */
class LecturerListFragment : BaseFragment<BaseHttpBean>() {

    /**
     * Each row is bound from the Teacher at its position: the head image as a circle, the name as
     * the title and the info as the description.
     */
    private val teacherAdapter = object : BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.item_simple_row) {
        override fun convert(helper: BaseViewHolder, item: Teacher) {
            GlideLoaderUtil.LoadCircleImage(mContext, item.head_img, helper.getView(R.id.item_simple_img))
            helper.setText(R.id.item_simple_title, item.name)
            helper.setText(R.id.item_simple_desc, item.info)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun init() {
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = "讲师"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = teacherAdapter
        // The id is read at click time from the adapter's current data, so it matches the row the
        // user sees. start pushes the detail page onto this fragment's stack.
        teacherAdapter.setOnItemClickListener { _, _, position ->
            start(LecturerDetailsFragment.newInstance(teacherAdapter.data[position].id))
        }
        // One request fills the list, with page fixed to 1 and count to 20.
        OkGo.get<List<Teacher>>(ZYConsts.API_URL + "/service/teacher.getList").tag(this)
            .params("page", 1)
            .params("count", 20)
            .execute(object : AbsCallback<List<Teacher>>() {
                // data is read as a JSON array of Teacher and turned into a list. A missing data
                // member gives null, and a top level that is not an object throws.
                override fun convertResponse(response: okhttp3.Response): List<Teacher>? {
                    val body = response.body() ?: return null
                    val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                    return Gson().fromJson(data, Array<Teacher>::class.java)?.toList()
                }

                override fun onSuccess(response: Response<List<Teacher>>) {
                    // The whole list is replaced at once, with the value convertResponse produced.
                    teacherAdapter.setNewData(response.body())
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = LecturerListFragment()
    }
}
