/*
 * Shows one school's detail page: a header with logo, name, area and major count, plus three lists
 * for majors, teachers and paged news, all filled from one POST request. The id and title come
 * from the launching Intent. init wires the adapters and the SpringView refresh and load-more
 * listeners, then makes the first request. Every request goes through postDate, which reads the
 * shared page field. Its callback fills the header and lists on success and moves page back on
 * error.
 */
package com.ixletor.app.newmvp.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.dialog.DYActivityDialog
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newscroll.Major
import com.ixletor.app.newmvp.httpbean.newscroll.NewScrollBean
import com.ixletor.app.newmvp.httpbean.newscroll.News
import com.ixletor.app.newmvp.httpbean.newscroll.Teacher
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback

import okhttp3.Response

class NewSchoolDetailActivity : BaseActivity<BaseHttpBean>(){
    override fun getLayoutID(): Int {
        return R.layout.activity_new_school_detail
    }
    /**
     * The news page to request next; onRefresh and onLoadmore change it and postDate reads it when
     * building params.
     */
    var page=1
    /**
     * Binds each News item's title, cover image and source into the news rows; data is replaced or
     * appended by postDate depending on the page.
     */
    var schoolAdapter:BaseQuickAdapter<News, BaseViewHolder> = object :BaseQuickAdapter<News, BaseViewHolder>(R.layout.item_ns_school){
        override fun convert(helper: BaseViewHolder?, item: News?) {
            helper!!.setText(R.id.item_ns_school_title,item!!.title)
            GlideLoaderUtil.LoadImage(mContext,item.cover,helper.getView<ImageView>(R.id.item_ns_school_img))
            helper.setText(R.id.item_ns_school_tv,item.source)
        }
    }
    /**
     * Binds each Teacher's name and round avatar; a tap on a row opens that teacher's dialog, set
     * up in init.
     */
    var teacherAdapter:BaseQuickAdapter<Teacher, BaseViewHolder> = object :BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.item_ns_teacher){
        override fun convert(helper: BaseViewHolder?, item: Teacher?) {
            helper!!.setText(R.id.item_ns_teacher_name,item!!.name)
            GlideLoaderUtil.LoadCircleImage(mContext,item.head_img,helper.getView<ImageView>(R.id.item_ns_teacher_img))
        }
    }
    /**
     * Shows only each Major's title; its list is replaced whenever a reply carries a non-empty
     * major list.
     */
    var majorAdapter:BaseQuickAdapter<Major, BaseViewHolder> = object : BaseQuickAdapter<Major, BaseViewHolder>(R.layout.item_ns_major){
        override fun convert(helper: BaseViewHolder?, item: Major?) {
            helper!!.setText(R.id.item_ns_majortv,item!!.title)
        }
    }


    /**
     * Attaches listeners and adapters before the first postDate call, so the first reply already
     * has adapters to fill.
     */
    override fun init() {
        // The school id is read once here and captured by both SpringView callbacks, so every page
        // and every refresh asks for the same school.
        val id = intent.getStringExtra("id")
        // Declared non-null, so launching without a "title" extra fails here.
        val title: String = intent.getStringExtra("title")
        Log.e("标题",title)
        setTitle(title)
        val springview = findViewById<SpringView>(R.id.springview)
        springview.setType(SpringView.Type.FOLLOW)
        findViewById<SpringView>(R.id.springview).setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // The page is bumped before the request because postDate reads the page field when
                // it builds the params. A failed load takes it back.
                page += 1
                postDate(id)
            }

            override fun onRefresh() {
                // Refresh starts again from page 1 and switches the load-more footer back on.
                page = 1
                findViewById<SpringView>(R.id.springview).setEnableFooter(true)
                postDate(id)
            }
        })
        findViewById<RecyclerView>(R.id.ns_mulv_rv).adapter=majorAdapter
        findViewById<RecyclerView>(R.id.ns_teacher_rv).adapter=teacherAdapter
        // A tap passes that teacher's wechat_qrcode and wechat values to DYActivityDialog.
        teacherAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val bean=teacherAdapter.data[position]
                DYActivityDialog(mContext,bean.wechat_qrcode,bean.wechat).showDialog()
            }
        })
        findViewById<RecyclerView>(R.id.ns_yuanxiao_rv).adapter=schoolAdapter
        schoolAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // This local id is the news item's id and shadows the school id; it is sent under
                // the "newsid" extra.
                val id=schoolAdapter.data[position].id
                startActivity(Intent(mContext,SchoolNewsActivity::class.java).putExtra("newsid",id))
            }
        })
        springview.setHeader(DefaultHeader(this))
        postDate(id)
    }
    /**
     * Sends id, the current page and a fixed count of 20, and hands the JSON reply to the callback
     * below.
     */
    private fun postDate(id: String?) {
        // The page this request asks for, so a late reply is placed as its own page.
        val requested = page
        OkGo.post<NewScrollBean>("https://api.school.example/service/news.schoolInfo")
                .tag(this)
                .params("id",id)
                .params("page",page)
                .params("count","20")
                .execute(object : AbsCallback<NewScrollBean>() {

                    // Ends the SpringView animation so the header or footer does not stay open.
                    // Example: a failed load of page 3 sets page to 2; a failed page 1 keeps it at
                    // 1.
                    override fun onError(response: com.lzy.okgo.model.Response<NewScrollBean>) {
                        super.onError(response)
                        mLoadingProgress.hide()
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        if (page > 1) page--
                    }

                    // Hides the loading indicator after each request, alongside the hide in
                    // onError.
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }

                    // Parses the raw body with Gson on the response path. A missing body gives
                    // null, which onSuccess treats as no data.
                    override fun convertResponse(response: Response): NewScrollBean? {
                        val body=response.body()?:return null
                        val string = body.string()
                        Log.e("NEWFENLEI", string)
                        val gson= Gson()
                        return gson.fromJson(string, NewScrollBean::class.java)
                    }

                    // Stops the refresh or load-more animation first, even when the reply has no
                    // data.
                    override fun onSuccess(response: com.lzy.okgo.model.Response<NewScrollBean>?) {
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        val bean = response!!.body()
                        // Without data, the header and lists keep what they showed before.
                        val data = bean?.data ?: return
                        GlideLoaderUtil.LoadCircleImage(mContext,data.app_logo,findViewById<ImageView>(R.id.ns_img))
                        findViewById<TextView>(R.id.ns_title).setText(data.title)
                        findViewById<TextView>(R.id.ns_address).setText(data.area_name)
                        findViewById<TextView>(R.id.ns_zynum).setText("共"+data.major_count+"个专业")
                        val major_list = data.major_list
                        // Majors and teachers are replaced whole from each reply, but only when
                        // the new list is non-empty, so a later page with empty lists leaves the
                        // earlier ones shown.
                        if (listIsNotEmpty(major_list)){
                            majorAdapter.setNewData(major_list)
                        }
                        val teacher_list = data.teacher_list
                        if (listIsNotEmpty(teacher_list)){
                            teacherAdapter.setNewData(teacher_list)
                        }
                        val news_list = data.news_list
                        if (listIsNotEmpty(news_list)){
                            // Page 1 (first load or pull-to-refresh) replaces the news list; later
                            // pages append to it, so the requested page decides replace versus
                            // append.
                            if (requested==1) {
                                schoolAdapter.setNewData(news_list)
                            }else{
                                schoolAdapter.addData(news_list)
                            }
                        }else{
                            // An empty news list, for example page 4 after three full pages of 20,
                            // turns off load-more until onRefresh switches it back on.
                            findViewById<SpringView>(R.id.springview).setEnableFooter(false)
                        }

                    }
                })
    }
}
