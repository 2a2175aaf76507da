/*
 * Lists up to 20 goods from the first page of goods.getList as rows of cover, title and price.
 * init wires the toolbar and attaches the adapter, then sends a GET. Its convertResponse takes the
 * "data" array out of the JSON envelope, and onSuccess hands the result to the adapter. No item
 * click is set, so rows do nothing when tapped.
 */
package com.ixletor.app.home.mvp.ui.more.mall.framgent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.bean.newhome.GoodsData
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * 商城: the goods of goods.getList, cover, title and price.
 */
class MallFragment : BaseFragment<BaseHttpBean>() {

    /**
     * Kept as a field so the network callback can reach it after init has returned.
     */
    private val goodsAdapter = object : BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.item_simple_row) {
        override fun convert(helper: BaseViewHolder, item: GoodsData) {
            GlideLoaderUtil.LoadRoundImage(mContext, item.cover, helper.getView(R.id.item_simple_img))
            helper.setText(R.id.item_simple_title, item.title)
            // A price of 0 or less shows 免费; a positive price is shown after a ¥ sign.
            helper.setText(R.id.item_simple_desc, if (item.price > 0) "¥" + item.price else "免费")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun init() {
        mRootView.findViewById<TextView>(R.id.toolbar_title).text = "商城"
        mRootView.findViewById<View>(R.id.toolbar_back).setOnClickListener { _mActivity.onBackPressed() }
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = goodsAdapter
        OkGo.get<List<GoodsData>>(ZYConsts.API_URL + "/service/goods.getList").tag(this)
            .params("page", 1)
            .params("count", 20)
            .execute(object : AbsCallback<List<GoodsData>>() {
                override fun convertResponse(response: okhttp3.Response): List<GoodsData>? {
                    // With no body the result is null, and setNewData then receives null.
                    val body = response.body() ?: return null
                    // The goods sit under the top-level "data" key; parsing throws if the body is
                    // not a JSON object.
                    val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                    // Reading into an array and converting it avoids the type erasure that a List
                    // class literal would meet; a missing "data" makes Gson return null.
                    return Gson().fromJson(data, Array<GoodsData>::class.java)?.toList()
                }

                override fun onSuccess(response: Response<List<GoodsData>>) {
                    goodsAdapter.setNewData(response.body())
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = MallFragment()
    }
}
