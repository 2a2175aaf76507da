/*
 * Loads the school or major category tree from school.getCategory through BaseFragment's fetchData
 * and flattens it into one list for a single adapter. type comes from the arguments built by
 * newInstance. It is read in init and sent both in the request and in the intent of a tapped leaf.
 * Taps on rows that have children are ignored.
 */
package com.ixletor.app.newmvp.fragment.school

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ixletor.app.R
import com.ixletor.app.newmvp.activity.schoollibrary.SchoolTypeActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.ixletor.app.newmvp.httpbean.newtype.NewTypeBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

/**
 * 院校库 page: the category tree of schools (type 0) or majors (type 1), one row a node, indented
 * by depth; a leaf opens SchoolTypeActivity.
 */
class SchoolLibFragment : BaseFragment<BaseHttpBean>() {

    /**
     * A flattened tree node. depth runs from 0 at the top level to 3. leaf is true when the node
     * has no children.
     */
    private class TypeRow(val depth: Int, val id: String, val title: String, val leaf: Boolean)

    private var type = 0

    private val dataAdapter: BaseQuickAdapter<TypeRow, BaseViewHolder> = object : BaseQuickAdapter<TypeRow, BaseViewHolder>(R.layout.item_school_lib) {
        override fun convert(helper: BaseViewHolder, item: TypeRow) {
            val title = helper.getView<TextView>(R.id.item_school_lib_title)
            title.text = item.title
            // Left padding is 16 dp per level, counting from 1. Depth 2 on a density of 2.0 gives
            // 16 * 3 * 2 = 96 px.
            title.setPadding((16 * (item.depth + 1) * mContext.resources.displayMetrics.density).toInt(), title.paddingTop, title.paddingRight, title.paddingBottom)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): SchoolLibFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = SchoolLibFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_lib
    }

    override fun init() {
        // The arguments must come from newInstance; a fragment created without them throws here.
        type = arguments!!.getInt("type")
        mRootView.findViewById<RecyclerView>(R.id.school_lib_rv).adapter = dataAdapter
        dataAdapter.setOnItemClickListener { _, _, position ->
            val row = dataAdapter.data[position]
            if (row.leaf) {
                // The row's id and title and the fragment's type go along as extras.
                startActivity(Intent(mContext, SchoolTypeActivity::class.java)
                        .putExtra("id", row.id)
                        .putExtra("type", type)
                        .putExtra("title", row.title))
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        // Tagged with the fragment, so its pending requests can be cancelled by that tag. type is
        // sent as a string.
        OkGo.post<NewTypeBean>(ZYConsts.API_URL + "/service/school.getCategory")
                .tag(this)
                .params("type", type.toString())
                .execute(object : AbsCallback<NewTypeBean>() {
                    override fun convertResponse(response: Response): NewTypeBean? {
                        val body = response.body() ?: return null
                        // The whole body is parsed into NewTypeBean. A missing body yields null,
                        // and onSuccess returns early on it.
                        return Gson().fromJson(body.string(), NewTypeBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<NewTypeBean>) {
                        // A null bean or null data leaves the current rows untouched.
                        val data = response.body()?.data ?: return
                        // The four levels flattened in order, each node followed by its children.
                        val rows = ArrayList<TypeRow>()
                        for (item in data) {
                            // A null or empty child list marks the node as a leaf, and orEmpty
                            // then skips its loop. Example: a root with one child that has two
                            // children gives four rows, with depths 0, 1, 2 and 2; only the last
                            // two are leaves.
                            rows.add(TypeRow(0, item.id, item.title, item.child.isNullOrEmpty()))
                            for (child in item.child.orEmpty()) {
                                rows.add(TypeRow(1, child.id, child.title, child.child.isNullOrEmpty()))
                                for (childX in child.child.orEmpty()) {
                                    rows.add(TypeRow(2, childX.id, childX.title, childX.child.isNullOrEmpty()))
                                    for (childXX in childX.child.orEmpty()) {
                                        // Depth 3 rows are always leaves; children below that
                                        // level are not read.
                                        rows.add(TypeRow(3, childXX.id, childXX.title, true))
                                    }
                                }
                            }
                        }
                        // The whole list is replaced each time, so a second fetch after the view
                        // is rebuilt does not duplicate rows.
                        dataAdapter.setNewData(rows)
                    }
                })
    }
}
