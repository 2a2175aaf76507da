/*
 * Lists entries of one category and kind from school.getTypeList, fetched through BaseFragment's
 * fetchData. newInstance stores type, kind and classifyId in the arguments. init copies them into
 * fields. fetchData sends those fields, and the click handler uses kind to choose the screen a row
 * opens.
 */
package com.ixletor.app.newmvp.fragment.school

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ixletor.app.R
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.activity.schoollibrary.SchoolInformationDetailsActivity
import com.ixletor.app.newmvp.activity.schoollibrary.SchoolRegulationInfoDetailsActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.ixletor.app.newmvp.httpbean.school.SchoolTypeBean
import com.ixletor.app.newmvp.httpbean.school.SchoolTypeData
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

/**
 * One page of SchoolTypeActivity: the category's rows of one kind (0 社群, 1 简章, 2 资讯, 3 课程辅导).
 */
class SchoolTypeFragment : BaseFragment<BaseHttpBean>() {

    private var type = 0
    private var kind = 0
    private var classifyId: String? = null

    /**
     * Rows show only the title and ctime; the same layout serves every kind.
     */
    private val dataAdapter: BaseQuickAdapter<SchoolTypeData, BaseViewHolder> = object : BaseQuickAdapter<SchoolTypeData, BaseViewHolder>(R.layout.item_school_type) {
        override fun convert(helper: BaseViewHolder, item: SchoolTypeData) {
            helper.setText(R.id.item_school_type_title, item.title)
            helper.setText(R.id.item_school_type_time, item.ctime)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, kind: Int, classifyId: String?): SchoolTypeFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("kind", kind)
            // classifyId may be null; putString stores the null, and getString returns it again in
            // init.
            args.putString("classifyId", classifyId)
            val fragment = SchoolTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_type
    }

    override fun init() {
        val args = arguments!!
        type = args.getInt("type")
        kind = args.getInt("kind")
        classifyId = args.getString("classifyId")
        mRootView.findViewById<RecyclerView>(R.id.school_type_rv).adapter = dataAdapter
        dataAdapter.setOnItemClickListener { _, _, position ->
            val item = dataAdapter.data[position]
            // Kind 0 has no branch, so tapping its rows does nothing. Kinds 1 and 2 open detail
            // screens by id and title, and kind 3 opens the course page.
            when (kind) {
                1 -> startActivity(Intent(mContext, SchoolRegulationInfoDetailsActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("title", item.title))
                2 -> startActivity(Intent(mContext, SchoolInformationDetailsActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("title", item.title))
                // SchoolClassActivity maps any videotype other than "2" to "1", so "0" opens as a
                // course. It does not read fragmenttype.
                3 -> startActivity(Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("fragmenttype", "2")
                        .putExtra("videotype", "0"))
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        OkGo.post<SchoolTypeBean>(ZYConsts.API_URL + "/service/school.getTypeList")
                .tag(this)
                .params("classify_id", classifyId)
                .params("type", type.toString())
                .params("kind", kind.toString())
                .params("page", "1")
                .params("count", "20")
                .execute(object : AbsCallback<SchoolTypeBean>() {
                    override fun convertResponse(response: Response): SchoolTypeBean? {
                        val body = response.body() ?: return null
                        return Gson().fromJson(body.string(), SchoolTypeBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<SchoolTypeBean>) {
                        // A null bean or null data leaves the list as it was. Otherwise the rows
                        // are replaced, not appended.
                        val data = response.body()?.data ?: return
                        dataAdapter.setNewData(data)
                    }
                })
    }
}
