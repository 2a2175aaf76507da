/*
 * Shows a course screen with two lists, best videos and free videos, both filled from one paged
 * GET request. init reads the extras, connects SpringView refresh and load-more to postHttp,
 * attaches both adapters and sends the first request. Every request reads the shared page field.
 * Page 1 replaces both lists, later pages append only free videos, and a failed load lowers page
 * so the next load-more asks again. Tapping a row in either list opens SchoolClassActivity for
 * that course.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newcourselist.BestVideoData
import com.ixletor.app.newmvp.httpbean.newcourselist.CourseListBean
import com.ixletor.app.newmvp.httpbean.newcourselist.Data
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback

import okhttp3.Response

class NewCourseListActivity : BaseActivity<BaseHttpBean>() {

     lateinit var id:String
    /**
     * Holds the current page, starting at 1. Refresh resets it, and load-more raises it before
     * postHttp reads it.
     */
    var page:Int=1
    /**
     * Picks the endpoint in postHttp. A missing extra becomes the empty string, which selects the
     * videoList URL.
     */
    var hometype:String=""
    override fun getLayoutID(): Int {
       return R.layout.activity_new_course_list
    }

    lateinit var springView: SpringView
    override fun init() {
         id=intent.getStringExtra("id")
        // Sets the activity's own title from the extra.
        title=intent.getStringExtra("title")
        hometype=intent.getStringExtra("hometype") ?: ""
        springView =findViewById<SpringView>(R.id.new_springview)
        springView.type= SpringView.Type.FOLLOW
        springView.setListener(object :SpringView.OnFreshListener{
            override fun onRefresh() {
                // Resetting page to 1 makes onSuccess replace both lists instead of appending.
                page=1
                postHttp()
                springView.setEnableFooter(true)
            }

            override fun onLoadmore() {
                // page goes up before the request, so the call carries the next page; e.g. the
                // third load sends page=3 with count=20. A failed load takes it back.
                page ++
                postHttp()
            }

        })
        springView.setEnableFooter(true)
         springView.setHeader(DefaultHeader(this))
        val rv1=findViewById<RecyclerView>(R.id.newcourse_rv1)
        // Both adapters are fields built during construction, so they already exist when init
        // attaches them here.
        rv1.adapter =bestVideoDataAdapter
        val rv2=findViewById<RecyclerView>(R.id.courselist_rv2)
        rv2.adapter =freeVideoDataDataAdapter
       postHttp()


        freeVideoDataDataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // i is the adapter position, so it indexes the adapter's current data, which grows
                // as pages are appended.
                val model=freeVideoDataDataAdapter.data[i]
                startActivity(Intent(mContext,SchoolClassActivity::class.java).putExtra("id",model.id).putExtra("fragmenttype","2").putExtra("videotype","0"))

            }
        })
        bestVideoDataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val model=bestVideoDataAdapter.data[i]
                startActivity(Intent(mContext,SchoolClassActivity::class.java).putExtra("id",model.id).putExtra("fragmenttype","2").putExtra("videotype","0"))

            }
        })
    }
    private val freeVideoDataDataAdapter=FreeVideoDataAdapter(R.layout.item_newcourse2)
    /**
     * Inline adapter for best-video rows. It applies the same price rules as FreeVideoDataAdapter
     * but binds the item_newcourse1 view IDs.
     */
    private val bestVideoDataAdapter=object : BaseQuickAdapter<BestVideoData, BaseViewHolder>(R.layout.item_newcourse1) {
        override fun convert(helper: BaseViewHolder, item: BestVideoData) {
            GlideLoaderUtil.LoadRoundImage1(this@NewCourseListActivity,item.cover,helper.getView(R.id.item_newcourse_img))
            helper.setText(R.id.item_newcourse_title,item.title)
            var price:Double=item.price.toDouble()
            var state=if(price!=0.0) "已购" else "人已报名"
            helper.setText(R.id.item_newcourse_price,if(price!=0.0) "$price" else "免费")
            helper.setText(R.id.item_newcourse_num,item.video_order_count_mark+state)
        }
    }



    private fun postHttp(){
        // A non-empty hometype selects the free course list
        var url = if(!TextUtils.isEmpty(hometype)) {
            "https://app.example/service/course.freeCourse"
        }else {
            "https://app.example/service/course.videoList"
        }
        // Sends page, a fixed count of 20 and the course id as query parameters, and tags the
        // request with this activity.
        OkGo.get<CourseListBean>(url)
            .params("page",page.toString())
            .params("count","20")
            .params("id",id)
            .tag(this)
            .execute(object : AbsCallback<CourseListBean>() {
                override fun convertResponse(response: Response): CourseListBean? {
                    // A missing body yields null. Otherwise the body is read once as text, logged,
                    // and parsed by Gson into CourseListBean.
                    val body = response.body() ?: return null
                    val responseData = body.string()
                    Log.e("NEWHOME",responseData)
                    val gson = Gson()
                    val courseListBean = gson.fromJson(responseData, CourseListBean::class.java)
                    return courseListBean
                }

                override fun onError(response: com.lzy.okgo.model.Response<CourseListBean>) {
                    super.onError(response)
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                    // Page 1 is never lowered. For example, a failed load of page 3 leaves page at
                    // 2, so the next load-more asks for 3 again.
                    if (page > 1) page--

                }

                override fun onFinish() {
                    super.onFinish()
                    // Hides mLoadingProgress and ends the SpringView refresh or load animation.
                    // onError does the same before its rollback.
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<CourseListBean>?) {
                    Log.e("NEWCOURSE","加载成功"+response)
                    val body= response!!.body()
                    // A null body or null data returns early and leaves both lists as they were.
                    var data:Data=body?.data ?: return
                    if(page==1) {
                        bestVideoDataAdapter.setNewData(data.best_video_data)
                        freeVideoDataDataAdapter.setNewData(data.free_video_data)
                    }else{
                        // Later pages extend only the free list, so best videos come only from
                        // page 1.
                        freeVideoDataDataAdapter.addData(data.free_video_data)
                    }
                }
            })


    }

}
