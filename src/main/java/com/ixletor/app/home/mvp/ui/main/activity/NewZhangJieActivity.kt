/*
 * Shows the chapter exercise list for one id in a pull-to-refresh list that pages through a single
 * GET endpoint. init sets a fixed title, connects SpringView refresh and load-more to postHttp,
 * and sends the first request. The shared page field decides whether a result replaces or extends
 * the list, and a failed load lowers it again. Tapping a chapter opens ExamActivity with that
 * chapter's id and title.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixletor.app.R
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.zhangjie.Data
import com.ixletor.app.newmvp.httpbean.zhangjie.ZhangjieBean
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback

import okhttp3.Response

class NewZhangJieActivity : BaseActivity<BaseHttpBean>() {

     lateinit var id:String
    /**
     * Holds the page sent with each request. Refresh sets it to 1, and load-more adds 1 before the
     * call.
     */
    var page:Int=1
    override fun getLayoutID(): Int {
       return R.layout.activity_new_zhangjie_list
    }

    lateinit var springView: SpringView
    override fun init() {
         // Sent as the id parameter on every request.
         id=intent.getStringExtra("id")
         title="章节练习"
        springView =findViewById<SpringView>(R.id.new_springview)
        springView.type= SpringView.Type.FOLLOW
        springView.setListener(object :SpringView.OnFreshListener{
            override fun onRefresh() {
                // Refresh restarts at page 1 and turns the footer back on.
                page=1
                postHttp()
                springView.setEnableFooter(true)
            }

            override fun onLoadmore() {
                // The next page is asked for and appended; a failed load takes the page back.
                page ++
                postHttp()
            }

        })
        springView.setEnableFooter(true)
         springView.setHeader(DefaultHeader(this))
        postHttp()


        dataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val model=dataAdapter.data[i]
                // These locals shadow the activity's id and title. The extras carry the tapped
                // chapter's values: the id goes in as cate_id, and zhengti is fixed at "1".
                var id=model.id
                var title=model.title
               var intent= Intent(mContext,ExamActivity::class.java)
                intent.putExtra("cate_id",id)
                intent.putExtra("title",title)
                intent.putExtra("zhengti","1")
                startActivity(intent)

            }
        })
    }
    /**
     * Built during construction but attached to the RecyclerView only inside onSuccess, so rows
     * appear after the first successful load.
     */
    private val dataAdapter=ZhangJieDataAdapter(R.layout.item_zhangjie)

    private fun postHttp(){
        var url = "https://app.example/service/exams.chapterExercise"
        // Only id and page are sent, with no count parameter.
        OkGo.get<ZhangjieBean>(url)
            .params("id",id)
            .params("page",page.toString())
            .tag(this)
            .execute(object : AbsCallback<ZhangjieBean>() {
                override fun convertResponse(response: Response): ZhangjieBean? {
                    // A null body yields null. Otherwise the body is read once as text, logged,
                    // and parsed with Gson.
                    val body = response.body() ?: return null
                    val responseData = body.string()
                    Log.e("NEWHOME",responseData)
                    val gson = Gson()
                    val zhangjieBean = gson.fromJson(responseData, ZhangjieBean::class.java)
                    return zhangjieBean
                }

                override fun onError(response: com.lzy.okgo.model.Response<ZhangjieBean>) {
                    super.onError(response)
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                    // For example, a failed load of page 4 leaves page at 3, while page 1 stays at
                    // 1.
                    if (page > 1) page--
                }

                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                    // Ends the SpringView animation and hides mLoadingProgress. onError repeats
                    // both steps.
                    springView.onFinishFreshAndLoad()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<ZhangjieBean>?) {
                    Log.e("NEWZHANGJIE","加载成功"+response)
                    val body= response!!.body()
                    // A null body or null data returns before the adapter is attached, so the list
                    // keeps its current rows.
                    var data:List<Data> =body?.data ?: return
                    // The adapter is attached on each success. Page 1 replaces the whole list,
                    // later pages add to it.
                    val rv1=findViewById<RecyclerView>(R.id.newzhangjie_rv1)
                    rv1.adapter =dataAdapter
                    if (page == 1) dataAdapter.setNewData(data) else dataAdapter.addData(data)

                }
            })


    }

}
