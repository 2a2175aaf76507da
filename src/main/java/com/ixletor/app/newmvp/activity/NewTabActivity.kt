/*
 * Shows a titled screen of course tabs, with a mode picked by the atype extra. When atype is
 * empty, postFenlei fetches tabs that each carry their own content list, and choosing a tab swaps
 * that list into dataAdapter. When atype is set, postType fetches categories as tabs tagged with
 * their ids. Selecting one of those tabs stores the id in cate_id, resets page to 1 and calls
 * postListDate(), which pages courses into listadaper with refresh and load-more. The network
 * callbacks and onTabSelected share page, cate_id and tablistdata, so a tab selection relies on
 * the reply that filled them.
 */
package com.ixletor.app.newmvp.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.bean.course.FreeCourseSearch
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.app.utils.StatusTextUtils
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.home.mvp.ui.public_adapter.FreeSearchCoursesAdapter
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.bean.newtab.Content
import com.ixletor.app.newmvp.bean.newtab.Data
import com.ixletor.app.newmvp.bean.newtab.NewTabBean
import com.ixletor.app.newmvp.bean.newtab.Teacher
import com.ixletor.app.newmvp.httpbean.newfenlei.CateListBean
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jess.arms.utils.StatusBarUtil
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * Also acts as the TabLayout listener, so every tab selection, including the ones made in code
 * after a reply, runs onTabSelected.
 */
class NewTabActivity : BaseActivity<BaseHttpBean>(), TabLayout.OnTabSelectedListener {

    /**
     * Filled only by postFenlei's reply and indexed by tab position in onTabSelected, so tab i
     * must show tablistdata[i].
     */
    var tablistdata: List<Data>? = null
    /**
     * Not read or written anywhere in this class.
     */
    var listId = ""
    var newtitle = ""
    /**
     * 1-based page number sent with each course list request; 1 means the adapter's data is
     * replaced rather than appended.
     */
    var page = 1
    var atype = ""
    /**
     * Category id sent to the course list; it comes from the selected tab's tag in list mode.
     */
    var cate_id = ""
    var listadaper = FreeSearchCoursesAdapter(6)

    override fun getLayoutID(): Int {
        return R.layout.activity_new_tab
    }

    override fun init() {
        StatusBarUtil.setTranslucentForImageViewInFragment(mContext, 0, null)
        StatusTextUtils.setLightStatusBar(mContext, true)
        // Each of the three extras must be present, or the !! throws while the screen starts. An
        // empty atype selects the tab-content mode.
        val newid = intent.getStringExtra("newid")!!
        newtitle = intent.getStringExtra("newtitle")!!
        atype = intent.getStringExtra("atype")!!
        Log.e("NEWID", newid)
        findViewById<LinearLayout>(R.id.newtab_fanhui).setOnClickListener {
            finish()
        }
        val new_title = findViewById<TextView>(R.id.new_title)
        new_title.text = newtitle
        // FOLLOW mode and the DefaultHeader below set how the pull area moves; refresh and
        // load-more both end in onFinishFreshAndLoad in the callbacks.
        findViewById<SpringView>(R.id.springview).setType(SpringView.Type.FOLLOW)
        findViewById<SpringView>(R.id.springview).setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // A pull-down refresh starts paging over from 1 and re-enables load-more in list
                // mode, the one that pages.
                page = 1
                // The footer stays off in tab-content mode, because its lists arrive whole in one
                // reply.
                findViewById<SpringView>(R.id.springview).setEnableFooter(!TextUtils.isEmpty(atype))
                if (TextUtils.isEmpty(atype)) {
                    postFenlei(newid)
                } else {
                    postListDate()
                }
            }

            override fun onLoadmore() {
                // Page is advanced before the request is sent, so the response for this page
                // arrives with page already holding its number. A failed load takes it back.
                page++
                postListDate()
            }
        })
        // Load-more stays off until a tab is selected; onTabSelected turns it on in list mode.
        findViewById<SpringView>(R.id.springview).setEnableFooter(false)
        findViewById<SpringView>(R.id.springview).setHeader(DefaultHeader(this))
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(this)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = layoutManager
        findViewById<SpringView>(R.id.springview).setBackgroundColor(Color.parseColor("#f0f0f0"))
        // Only one of the two adapters is attached, chosen by atype, and the matching data source
        // is requested right away.
        if (TextUtils.isEmpty(atype)) {
            findViewById<RecyclerView>(R.id.recycle_view).adapter = dataAdapter
            findViewById<SpringView>(R.id.springview).setEnableFooter(false)
            postFenlei(newid)
        } else {
            findViewById<RecyclerView>(R.id.recycle_view).adapter = listadaper
            postType()
            // Rows in list mode open SchoolClassActivity with the course id, fragmenttype "2" and
            // videotype "0".
            listadaper.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as FreeCourseSearch
                val course_id = bean.id
                startActivity(Intent(mContext, SchoolClassActivity::class.java).putExtra("id", course_id)
                        .putExtra("fragmenttype", "2").putExtra("videotype", "0"))
            }
        }
        // The listener is set in both modes, but dataAdapter is attached only when atype is empty.
        // Video type "1" sends fragmenttype "1" with videotype "0", and "3" sends fragmenttype "1"
        // with videotype "2". Any other value sends only the id.
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            val content_video = adapter.getItem(position) as Content
            val video_type = content_video.video_type
            val course_id = content_video.id
            if ("1" == video_type) {
                startActivity(Intent(mContext, SchoolClassActivity::class.java).putExtra("id", course_id)
                        .putExtra("fragmenttype", "1").putExtra("videotype", "0"))
            } else if ("3" == video_type) {
                startActivity(Intent(mContext, SchoolClassActivity::class.java).putExtra("id", course_id)
                        .putExtra("fragmenttype", "1").putExtra("videotype", "2"))
            } else {
                startActivity(Intent(mContext, SchoolClassActivity::class.java).putExtra("id", course_id))
            }
        }
    }

    private fun postType() {
        // Fetches the category list with a fixed id of "1" and the token from Utils. The reply is
        // turned into the tabs of list mode.
        OkGo.post<CateListBean>("https://api.example/service/home.getCateList").tag(this)
                .params("id", "1")
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(object : AbsCallback<CateListBean>() {
                    override fun onSuccess(response: Response<CateListBean>) {
                        mLoadingProgress.hide()
                        val tabBean = response.body()
                        Log.e("NEWTYPE", tabBean.toString())
                        if (tabBean != null) {
                            val cateList = tabBean.data
                            // An empty or missing list adds no tabs, so nothing is selected and no
                            // course request is made.
                            if (listIsNotEmpty(cateList)) {
                                for (bea in cateList) {
                                    if (bea.title == "全部") {
                                        // When several titles match, the last one wins. The
                                        // selection below then sets cate_id again from the same
                                        // tab's tag.
                                        cate_id = bea.id
                                    }
                                    // The tabs are added unselected. After the loop the last tab
                                    // titled 全部, or the first tab if there is none, is selected:
                                    // onTabSelected sets cate_id to its id and loads page 1.
                                    findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(bea.title).setTag(bea.id), false)
                                }
                                // Example: for titles [A, 全部, B], indexOfLast gives 1 and tab 1 is
                                // selected. With no 全部, indexOfLast gives -1 and maxOf picks tab
                                // 0.
                                findViewById<TabLayout>(R.id.tab_layout).getTabAt(maxOf(0, cateList.indexOfLast { it.title == "全部" }))!!.select()
                            }
                        }
                    }

                    @Throws(Throwable::class)
                    override fun convertResponse(response: okhttp3.Response): CateListBean? {

                        val body = response.body()
                        return if (body != null) {
                            val string = body.string()
                            Gson().fromJson(string, CateListBean::class.java)
                        } else {
                            null
                        }
                    }

                    /**
                     * 出错
                     */
                    override fun onError(response: Response<CateListBean>) {
                        super.onError(response)
                        // onFinish hides the progress as well, so it is hidden whichever of the
                        // two runs.
                        mLoadingProgress.hide()
                    }

                    /**
                     * 完成，一定执行
                     */
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }
                })
    }

    private fun postListDate() {
        // Asks for 10 courses of cate_id on the current page with an empty keyword. page must
        // already hold the wanted number when this runs.
        OkGo.post<FreeCourseSearch>("https://api.example/service/course.getPaperCourseList").tag(this)
                .params("keyword", "")
                .params("cate_id", cate_id)
                .params("page", page)
                .params("count", "10")
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(object : AbsCallback<FreeCourseSearch>() {
                    override fun onSuccess(response: Response<FreeCourseSearch>) {
                        // Ends whichever of refresh or load-more started this request.
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        mLoadingProgress.hide()
                        val tabBean = response.body()
                        Log.e("NEWTYPE", tabBean.toString())
                        if (tabBean != null) {
                            val courses = tabBean.data
                            // Page 1 replaces the rows, so a refresh or a tab switch drops the old
                            // list; later pages are appended below it.
                            if (page == 1) {
                                listadaper.setNewData(courses)
                            } else {
                                listadaper.addData(courses!!)
                            }
                        }
                    }

                    @Throws(Throwable::class)
                    override fun convertResponse(response: okhttp3.Response): FreeCourseSearch? {

                        val body = response.body()
                        return if (body != null) {
                            val string = body.string()
                            Gson().fromJson(string, FreeCourseSearch::class.java)
                        } else {
                            null
                        }
                    }

                    /**
                     * 出错
                     */
                    override fun onError(response: Response<FreeCourseSearch>) {
                        super.onError(response)
                        mLoadingProgress.hide()
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        // Example: a failed load-more of page 3 leaves page at 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (page > 1) page--
                    }

                    /**
                     * 完成，一定执行
                     */
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }
                })
    }

    /**
     * Binds one item of a tab's content list: title, category name, price label, learner count and
     * a nested row of teachers.
     */
    var dataAdapter: BaseQuickAdapter<Content, BaseViewHolder> = object : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_newhome_list) {
        override fun convert(viewHolder: BaseViewHolder, bean: Content) {
            viewHolder.setText(R.id.item_newhome_title, bean.title)
            viewHolder.setText(R.id.item_newhome_tag, bean.cate_name)
            try {
                // The price text is parsed as a number. "12" shows as "12.0", while "0", a
                // negative value or text that fails to parse shows 免费.
                val price = bean.price.toDouble()
                viewHolder.setText(R.id.item_newhome_rtv1, if (price > 0) "" + price else "免费")
            } catch (e: Exception) {
                viewHolder.setText(R.id.item_newhome_rtv1, "免费")
            }

            // Example: an order_count of 35 shows as 共有35人在学习.
            viewHolder.setText(R.id.item_newhome_time, "共有" + bean.order_count + "人在学习")
            val teacher_list = bean.teacher_list
            // With no teachers, the inner list's adapter is removed for this row.
            if (teacher_list == null || teacher_list.isEmpty()) {
                viewHolder.getView<RecyclerView>(R.id.item_newhome_rv).adapter = null
                return
            }
            // Each bind builds a fresh inner adapter over this row's teacher_list, so recycled
            // rows never show another row's teachers.
            viewHolder.getView<RecyclerView>(R.id.item_newhome_rv).adapter = object : BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.item_newhome_th, teacher_list) {
                override fun convert(helper: BaseViewHolder, item: Teacher) {
                    val item_th_tv = helper.getView<TextView>(R.id.item_th_tv)

                    item_th_tv.text = item.name
                    val item_th_img = helper.getView<ImageView>(R.id.item_th_img)
                    // The teacher's head_img is loaded into item_th_img through GlideLoaderUtil
                    // with the activity context.
                    GlideLoaderUtil.LoadCircleImage(mContext, item.head_img, item_th_img)
                }
            }
        }
    }

    /**
     * Unlike the paging postListDate(), this overload makes no request. It only replaces
     * dataAdapter's rows with the given list, where null gives an empty list.
     */
    fun postListDate(contentList: List<Content>?) {
        dataAdapter.setNewData(contentList)
    }

    /**
     * The parameter shares its name with the cate_id field, so the field is not changed here.
     * Unlike the other two requests, this one sends no oauth-token header.
     */
    fun postFenlei(cate_id: String) {
        OkGo.post<NewTabBean>("https://api.example/service/home.tindex").tag(this).params("id", cate_id).execute(object : AbsCallback<NewTabBean>() {
            @Throws(Throwable::class)
            override fun convertResponse(response: okhttp3.Response): NewTabBean? {

                val body = response.body()
                return if (body != null) {
                    val string = body.string()
                    // Logs the raw reply before parsing; a null body skips both the log and the
                    // parse.
                    Log.e("NEWFENLEI", string)
                    Gson().fromJson(string, NewTabBean::class.java)
                } else {
                    null
                }
            }

            /**
             * 出错
             */
            override fun onError(response: Response<NewTabBean>) {
                super.onError(response)
                mLoadingProgress.hide()
                findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
            }

            /**
             * 完成，一定执行
             */
            override fun onFinish() {
                super.onFinish()
                mLoadingProgress.hide()
            }

            override fun onSuccess(response: Response<NewTabBean>?) {

                findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                // The response must be non-null here, or the !! throws; a reply without a body
                // leaves the tabs as they are.
                val tabBean = response!!.body() ?: return

                tablistdata = tabBean.data
                if (tablistdata != null && !tablistdata!!.isEmpty()) {
                    // Defaults to the first tab. The last tab whose title equals newtitle replaces
                    // it, so for titles [A, B, A] with newtitle A, tab 2 is selected.
                    var newpostion: Int = 0
                    // Shows the first tab's list at once, before any tab selection fires.
                    postListDate(tablistdata!![0].content_list)
                    // A refresh loads the tabs again, so the old ones go first.
                    findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
                    for (i in tablistdata!!.indices) {
                        findViewById<TabLayout>(R.id.tab_layout)
                                .addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tablistdata!![i].title).setTag(tablistdata!![i].id))
                        if (newtitle == tablistdata!![i].title) {
                            newpostion = i
                        }
                    }
                    // Selecting the matching tab runs onTabSelected, which shows that tab's
                    // content_list.
                    findViewById<TabLayout>(R.id.tab_layout).getTabAt(newpostion)!!.select()
                }
            }
        })
    }


    /**
     * In tab-content mode the tab's position picks its list from tablistdata, which must already
     * be filled. In list mode the tab's tag must be the String id set by postType.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (TextUtils.isEmpty(atype)) {
            postListDate(tablistdata!![tab!!.position].content_list)
        } else {
            page = 1
            cate_id = tab!!.tag as String
            // Re-enables load-more, since a new category starts over at page 1.
            findViewById<SpringView>(R.id.springview).setEnableFooter(true)
            postListDate()
        }
    }

    /**
     * Nothing is needed here, because the next selection replaces the shown data.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tapping the tab that is already selected reloads nothing; only a pull-down refresh fetches
     * it again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
