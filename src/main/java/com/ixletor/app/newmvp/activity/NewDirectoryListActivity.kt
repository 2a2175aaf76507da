/*
 * Fetches news in pages of 20 from news.getList and shows it in a pull-to-refresh list. The
 * SpringView listener sets page before each postHttp call: back to 1 on refresh, one higher on
 * load-more. onSuccess reads that same page to decide whether to replace or append rows, and
 * onFinish stops the spinner either way. cateId is read once in init and is sent only when it is
 * non-empty.
 */
package com.ixletor.app.newmvp.activity

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.ixletor.app.newmvp.httpbean.newsbean.Data
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * News list of one category ("cate_id", null for all news) under "title", paged by news.getList;
 * a row opens the article.
 */
class NewDirectoryListActivity : BaseActivity<BaseHttpBean>() {

    /**
     * Page number of the next request. It starts at 1, so the first load in init replaces the
     * list.
     */
    var page = 1
    var cateId: String? = null
    lateinit var springView: SpringView

    /**
     * Each row shows a rounded cover image and the title, with ctime as the description line.
     */
    private val newsAdapter = object : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_simple_row) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            GlideLoaderUtil.LoadRoundImage(mContext, item.cover, helper.getView(R.id.item_simple_img))
            helper.setText(R.id.item_simple_title, item.title)
            helper.setText(R.id.item_simple_desc, item.ctime)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_new_directory_list
    }

    override fun init() {
        title = intent.getStringExtra("title") ?: "资讯"
        // A missing extra leaves cateId null, and postHttp then leaves out cate_id.
        cateId = intent.getStringExtra("cate_id")
        springView = findViewById(R.id.springview)
        springView.type = SpringView.Type.FOLLOW
        springView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                page = 1
                postHttp()
            }

            override fun onLoadmore() {
                // The increment happens before the request, so the callback's page check sees 2 or
                // more and appends the rows.
                page++
                postHttp()
            }
        })
        springView.setHeader(DefaultHeader(this))
        findViewById<RecyclerView>(R.id.recycle_view).adapter = newsAdapter
        newsAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, SchoolNewsActivity::class.java).putExtra("newsid", newsAdapter.data[position].id))
        }
        postHttp()
    }

    private fun postHttp() {
        val request = OkGo.get<List<Data>>(ZYConsts.API_URL + "/service/news.getList").tag(this)
            .params("page", page)
            .params("count", 20)
        if (!TextUtils.isEmpty(cateId)) {
            request.params("cate_id", cateId)
        }
        request.execute(object : AbsCallback<List<Data>>() {
            // The body is turned into a list by hand: the data array of the JSON object is parsed
            // into Data objects. The reply's code and msg are not read. A missing body yields
            // null, and onSuccess returns early on it.
            override fun convertResponse(response: okhttp3.Response): List<Data>? {
                val body = response.body() ?: return null
                val data = JsonParser().parse(body.string()).asJsonObject.get("data")
                return Gson().fromJson(data, Array<Data>::class.java)?.toMutableList()
            }

            override fun onSuccess(response: Response<List<Data>>) {
                val list = response.body() ?: return
                // Page 1 replaces the rows, later pages append.
                if (page == 1) newsAdapter.setNewData(list) else newsAdapter.addData(list)
            }

            // This runs after success and error alike, so the refresh or load-more indicator stops
            // in both cases.
            override fun onFinish() {
                super.onFinish()
                springView.onFinishFreshAndLoad()
            }
        })
    }
}
