/*
 * Lists up to 20 schools from the first page of school.getList as rows of cover, title and info
 * text. init wires the toolbar and attaches the adapter, then sets the row click and sends a GET.
 * Its convertResponse takes the "data" array out of the JSON envelope, and onSuccess hands the
 * result to the adapter. A tapped row opens NewSchoolDetailActivity with that school's id and
 * title.
 */
package com.ixletor.app.home.mvp.ui.organization.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.bean.newhome.School
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.activity.NewSchoolDetailActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * 院校: the schools of school.getList; a row opens the school's page.
 */
class OrganizationListFragment : BaseFragment<BaseHttpBean>() {

    /**
     * Kept as a field so both the click listener and the network callback can use it after init
     * returns.
     */
    private val schoolAdapter = object : BaseQuickAdapter<School, BaseViewHolder>(R.layout.item_simple_row) {
        override fun convert(helper: BaseViewHolder, item: School) {
            GlideLoaderUtil.LoadRoundImage(mContext, item.cover, helper.getView(R.id.item_simple_img))
            helper.setText(R.id.item_simple_title, item.title)
            // Unlike the goods rows, the second line is the school's info text as it comes, not a
            // price.
            helper.setText(R.id.item_simple_desc, item.info)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun init() {
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = "院校"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = schoolAdapter
        // The listener is set before the request, so it is in place whenever rows arrive.
        schoolAdapter.setOnItemClickListener { _, _, position ->
            val school = schoolAdapter.data[position]
            launchActivity(Intent(_mActivity, NewSchoolDetailActivity::class.java)
                .putExtra("id", school.id)
                .putExtra("title", school.title))
        }
        // Only page 1 with 20 entries is requested; schools beyond those never appear here.
        OkGo.get<List<School>>(ZYConsts.API_URL + "/service/school.getList").tag(this)
            .params("page", 1)
            .params("count", 20)
            .execute(object : AbsCallback<List<School>>() {
                override fun convertResponse(response: okhttp3.Response): List<School>? {
                    // With no body the result is null, and the list is then cleared by
                    // setNewData(null).
                    val body = response.body() ?: return null
                    // The schools sit under the top-level "data" key of the response object; a
                    // body that is not a JSON object makes this throw.
                    val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                    // Gson returns null when "data" is absent; otherwise the array is turned into
                    // a List for the adapter.
                    return Gson().fromJson(data, Array<School>::class.java)?.toList()
                }

                override fun onSuccess(response: Response<List<School>>) {
                    // setNewData replaces any earlier rows rather than appending to them.
                    schoolAdapter.setNewData(response.body())
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = OrganizationListFragment()
    }
}
