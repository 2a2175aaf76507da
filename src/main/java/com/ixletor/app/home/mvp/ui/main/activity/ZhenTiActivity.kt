/*
 * Shows a list of exam papers for one category and sends a tapped paper either to purchase or to
 * an info popup. init reads cate_id and title from the launching intent, builds the popup and
 * starts a POST whose JSON reply is parsed with Gson and handed to dataAdapter on success. The
 * click listener reads dataAdapter's current items, so it relies on that reply having filled the
 * list. toExam, the ExamListener2 callback, starts ExaminationActivity with the chosen paper and a
 * mode value.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.listener.ExamListener2
import com.ixletor.app.app.popupwindow.ExamInfoPopWindow2
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamBuyActivity
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExaminationActivity
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.zhengti.Data
import com.ixletor.app.newmvp.httpbean.zhengti.ZhenTiBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import java.io.Serializable

class ZhenTiActivity : BaseActivity<BaseHttpBean>(), ExamListener2{

    override fun getLayoutID(): Int {
        return R.layout.activity_zhen_ti
    }

    override fun init() {
        var cate_id = intent.getStringExtra("cate_id")
        var title = intent.getStringExtra("title")
        setTitle(title)
        // popWindow is lateinit and is assigned here, before any item click can reach it; the
        // activity is also passed in as its ExamListener2.
        popWindow = ExamInfoPopWindow2(this, 0, 0, this)
        postDate(cate_id)
        dataAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
                var data = dataAdapter.data[i];
                // Paid papers that are not bought yet go to the purchase screen
                if (data.price.toDouble() > 0 && data.is_buy == 0){
                    // For example, a price of 12 with is_buy 0 opens ExamBuyActivity with the
                    // paper under examBean, while a price of 0, or an is_buy of 1, shows the popup
                    // instead.
                    var intent = Intent(this@ZhenTiActivity,ExamBuyActivity::class.java)
                    intent.putExtra("examBean",data)
                    startActivity(intent)
                }else{
                    popWindow.setData(data)
                    popWindow.show(this@ZhenTiActivity)
                }
            }
        }
    }

    /**
     * Binds each paper's title and description into item_zhenti; it is attached to the
     * RecyclerView only once data arrives in onSuccess.
     */
    private val dataAdapter: BaseQuickAdapter<Data, BaseViewHolder> =
        object : BaseQuickAdapter<Data, BaseViewHolder>(
            R.layout.item_zhenti
        ) {
            override fun convert(helper: BaseViewHolder?, item: Data?) {
                helper!!.setText(R.id.item_zt_title1,item!!.exams_paper_title)
                helper.setText(R.id.item_zt_title2,item.description)
            }
        }

    private fun postDate(cateid:String){
        // The request is tagged with the activity so OkGo can cancel it by that tag, and it
        // carries the token from Utils.getNewAouthToken as a header.
        OkGo.post<ZhenTiBean>("https://api.example/service/exams.getNewPaperList")
            .params("cate_id",cateid)
            .headers("oauth-token", Utils.getNewAouthToken())
            .tag(this)
            .execute(object : AbsCallback<ZhenTiBean>() {
                // Reads the body as a string once, logs it and maps it with Gson onto ZhenTiBean;
                // a missing body yields null.
                override fun convertResponse(response: okhttp3.Response?): ZhenTiBean? {
                    val body = response!!.body()
                    return if (null == body) {
                        null
                    } else {
                        val result = body.string()
                        Log.e("NEWHOME",result)
                        val gson = Gson()
                        gson.fromJson(result, ZhenTiBean::class.java)
                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<ZhenTiBean?>?) {
                    super.onError(response)
                    mLoadingProgress.hide()
                }
                // OkGo calls onFinish after both success and error, so the spinner is hidden on
                // either path.
                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<ZhenTiBean?>?) {
                    Log.e("NEWCOURSE", "加载成功" +response)
                    val body = response!!.body()
                    val data = body!!.data
                    var rv = findViewById<RecyclerView>(R.id.zhengti_rv)
                    // Because the adapter is set here, each successful reply reattaches it, and
                    // setNewData replaces the whole list rather than appending.
                    rv.setAdapter(dataAdapter)
                    dataAdapter.setNewData(data)
                }

            })
    }

    /**
     * The paper goes in as Serializable under examBean, the same key ExamBuyActivity receives, and
     * type goes in under mode.
     */
    override fun toExam(meb: Data?, type: Int) {
        val intent = Intent(this, ExaminationActivity::class.java)
        intent.putExtra("examBean", meb as Serializable)
        intent.putExtra("mode", type)
        startActivity(intent)
    }
    private lateinit var popWindow: ExamInfoPopWindow2
}
