/*
 * Shows a category screen with a banner, a grid of shortcut buttons, a row of tabs and a course
 * list for the selected tab, all filled from one POST request keyed by the "id" extra. init wires
 * the three adapters and the pull-to-refresh header, then loads with isvp true; a pull refresh
 * loads with isvp false, so tabs and course list are filled only by the first load while banner
 * and buttons are rebuilt on each successful response that has them. selectedTab is shared state:
 * the tab click listener writes it and tabAdapter reads it while binding, so a click must be
 * followed by a full rebind. Course clicks open SchoolClassActivity with extras picked from
 * video_type; button clicks expand or collapse the grid, open a fixed screen, or open
 * NewTabActivity or WebViewActivity depending on open_url.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.bean.sindex.AdData
import com.ixletor.app.app.bean.sindex.ButtonData
import com.ixletor.app.app.bean.sindex.Content
import com.ixletor.app.app.bean.sindex.NavData
import com.ixletor.app.app.bean.sindex.SinDexBean
import com.ixletor.app.app.bean.sindex.Teacher
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamTypeListActivity
import com.ixletor.app.home.mvp.ui.word.activity.HomeWordActivity
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.activity.NewTabActivity
import com.ixletor.app.newmvp.activity.WebViewActivity
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.activity.schoollibrary.SchoolLibraryActivity
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.youth.banner.BannerConfig

import kotlinx.android.synthetic.main.activity_content_detail.*

import okhttp3.Response

class ContentDetailActivity : BaseActivity<BaseHttpBean>() {

    override fun getLayoutID(): Int {
        return R.layout.activity_content_detail
    }

    override fun init() {
        KeyboardUtils.fixAndroidBug5497(this);
        status_view.setBackgroundColor(ContextCompat.getColor(this, R.color.default_color))
        // The activity title comes from the intent and is compared later in onSuccess, so it
        // decides whether the extra buttons and the expand/collapse entries appear.
        title = intent.getStringExtra("title")
        val id = intent.getStringExtra("id")
        sindex_rv.adapter = dataAdapter

        sindex_tab_layout.adapter = tabAdapter
        // Stores the clicked index, rebinds every tab so the highlight moves from the old tab to
        // the new one, then swaps the course list to that tab's content_list.
        tabAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            selectedTab = i
            tabAdapter.notifyDataSetChanged()
            val contentList = tabAdapter.data[i].content_list
            listAdapter.setNewData(contentList)
        }
        newhome_vp.adapter = listAdapter
        // Only video_type "1" and "3" add the fragmenttype and videotype extras: "1" sends
        // videotype "0", "3" sends videotype "2", and any other value, including null, sends just
        // the id.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val id = listAdapter.data[position].id
            val viode_type = listAdapter.data[position].video_type
            if ("1" == viode_type) {
                startActivity(Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", id)
                        .putExtra("fragmenttype", "1")
                        .putExtra("videotype", "0")
                )
            } else if ("3" == viode_type) {
                startActivity(Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", id)
                        .putExtra("fragmenttype", "1")
                        .putExtra("videotype", "2")
                )

            } else {
                startActivity(Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", id)
                )

            }
        }
        // The header pulls in to reload; the footer is disabled because onLoadmore does nothing.
        springview.type = SpringView.Type.FOLLOW
        springview.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                postData(id, false)
            }

            override fun onLoadmore() {
            }
        })
        springview.setEnableFooter(false)
        springview.setHeader(DefaultHeader(this))

        // The banner pages every 3000 milliseconds with a centred circle indicator; it stays
        // unchanged until a response carries ad data.
        sindex_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(GlideImageLoader())
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(GlideImageLoader())
        // The first load passes true so the tabs and first tab's course list get filled.
        postData(id, true)
    }

    /**
     * Posts the id and, on success, updates the banner and the button grid from the response; the
     * tabs and course list are updated only when isvp is true.
     */
    fun postData(id: String, isvp: Boolean) {
        OkGo.post<SinDexBean>("https://service.example/service/home.sindex").tag(this)
                .params("id", id)
                .execute(object : AbsCallback<SinDexBean>() {
                    // Reads the whole body as text, logs it, and parses it with Gson; a missing
                    // body yields null instead of a bean.
                    override fun convertResponse(response: Response): SinDexBean? {
                        val body = response.body() ?: return null
                        val jsonString = body.string()
                        Log.e("NEWFENLEI", jsonString)
                        return Gson().fromJson(jsonString, SinDexBean::class.java)
                    }

                    // Hides the loading indicator and stops the refresh animation, so a failed
                    // pull does not leave the header spinning.
                    override fun onError(response: com.lzy.okgo.model.Response<SinDexBean>) {
                        super.onError(response)
                        mLoadingProgress.hide()
                        springview.onFinishFreshAndLoad()
                    }

                    // Runs on both the success and the error paths, so the loading indicator is
                    // hidden either way.
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<SinDexBean>?) {
                        springview.onFinishFreshAndLoad()
                        if (response != null) {
                            // A null bean ends the callback without changing any view.
                            val sinDexBean = response.body() ?: return
                            val adData = sinDexBean.data.ad_data
                            // Images and titles are collected at the same index for each ad, so
                            // title n goes with image n in the banner.
                            if (adData.isNotEmpty()) {
                                val titlelist = ArrayList<String?>()
                                val imglist = ArrayList<String?>()
                                sindex_banner.setVisibility(View.VISIBLE)
                                if (adData.isNotEmpty()) {
                                    for (adD: AdData in adData) {
                                        imglist.add(adD.banner)
                                        titlelist.add(adD.banner_title)

                                    }
                                    sindex_banner.setImages(imglist)
                                    sindex_banner.setBannerTitles(titlelist)
                                    sindex_banner.start()
                                }
                            }
                            // Cast to ArrayList so that extra entries can be appended to the
                            // parsed list itself.
                            var buttonlist = sinDexBean.data.button_data as ArrayList<ButtonData>
                            if (buttonlist.isNotEmpty()) {
                                var jingjuanlist = ArrayList<ButtonData>()
                                // Only for this exact title, three fixed entries with ids 100777,
                                // 100888 and 100999 are appended; dataAdapter gives them fixed
                                // labels and local icons, and the click listener maps them to
                                // fixed screens.
                                if (title == "同等学力") {
                                    buttonlist.add(ButtonData("100777", "", "", "", "研词通"))
                                    buttonlist.add(ButtonData("100888", "", "", "", "院校库"))
                                    buttonlist.add(ButtonData("100999", "", "", "", "研题库"))
                                }
                                // More than nine buttons: show the first nine plus an "expand" entry (100111);
                                // the full list gets a "collapse" entry (100222)
                                if (buttonlist.size > 9 && title == "同等学力") {
                                    // Example: with 12 buttons, jingjuanlist gets indices 0 to 8
                                    // plus the expand entry (10 items), and buttonlist grows to 13
                                    // with the collapse entry last.
                                    for (i in 0..8) {
                                        jingjuanlist.add(buttonlist[i])
                                    }
                                    jingjuanlist.add(ButtonData("100111", "", "", "", ""))
                                    buttonlist.add(ButtonData("100222", "", "", "", ""))
                                }
                                // The short list is shown whenever one was built, otherwise the
                                // full list.
                                dataAdapter.setNewData(if(jingjuanlist.size>0)jingjuanlist else buttonlist)
                                // Set again on each successful load; the lambda keeps this
                                // response's two lists, so expand and collapse switch between
                                // them.
                                dataAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                                    val homeEntity = dataAdapter.data[i]
                                    when (homeEntity.id) {
                                        "100111" -> dataAdapter.setNewData(buttonlist)
                                        "100222" -> dataAdapter.setNewData(jingjuanlist)
                                        "100777" -> startActivity(Intent(mContext, HomeWordActivity::class.java))
                                        "100888" -> startActivity(Intent(mContext, SchoolLibraryActivity::class.java))
                                        "100999" -> startActivity(Intent(mContext, ExamTypeListActivity::class.java))
                                        else -> {
                                            // No open_url opens NewTabActivity with the button's
                                            // id and title; otherwise the URL opens in
                                            // WebViewActivity with middle_ids3 passed as the
                                            // image.
                                            if (TextUtils.isEmpty(homeEntity.open_url)) {
                                                startActivity(Intent(mContext, NewTabActivity::class.java)
                                                        .putExtra("newid", dataAdapter.data[i].id)
                                                        .putExtra("newtitle", dataAdapter.data[i].title)
                                                        .putExtra("atype", "")
                                                )
                                            } else {
                                                val intent = Intent(mContext, WebViewActivity::class.java)
                                                intent.putExtra("url", homeEntity.open_url)
                                                intent.putExtra("title", homeEntity.title)
                                                intent.putExtra("imgUrl",homeEntity.middle_ids3)
                                                intent.putExtra("id",homeEntity.id)
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                }
                            }
                            var navList = sinDexBean.data.nav_data
                            // On refresh isvp is false, so the tabs, selectedTab and the shown
                            // course list stay as they were; on first load the list shows the
                            // first tab, matching selectedTab's starting value of 0.
                            if (navList != null && navList.isNotEmpty() && isvp) {
                                tabAdapter.setNewData(navList)
                                listAdapter.setNewData(navList[0].content_list)
                            }
                        }
                    }
                })

    }

    /**
     * Index of the highlighted tab, written by the tab click listener and read by tabAdapter
     * during binding.
     */
    var selectedTab: Int = 0

    val dataAdapter = object : BaseQuickAdapter<ButtonData, BaseViewHolder>(R.layout.item_home_btn) {
        override fun convert(helper: BaseViewHolder?, item: ButtonData?) {
            // Sentinel ids get fixed labels; every other button shows its server title.
            val label = when (item!!.id) {
                "100222" ->"收起"
                "100111" -> "展开"
                "100777" -> "研词通"
                "100888" -> "院校库"
                "100999" -> "研题库"
                else -> item.title
            }
            helper!!.setText(R.id.item_home_tv,label)
            // Sentinel ids use bundled images; other buttons load middle_ids through Glide.
            when (item.id) {
                "100777" -> helper.setImageResource(R.id.item_home_img, R.mipmap.home_danci_img)
                "100888" -> helper.setImageResource(R.id.item_home_img, R.mipmap.home_yuanxiao_img)
                "100999" -> helper.setImageResource(R.id.item_home_img, R.mipmap.home_tiku_img)
                "100111" -> helper.setImageResource(R.id.item_home_img, R.mipmap.newhometab1)
                "100222" -> helper.setImageResource(R.id.item_home_img, R.mipmap.newhometab2)
                else -> Glide.with(mContext)
                        .load(item.middle_ids)
                        .into(helper.getView(R.id.item_home_img))
            }
        }
    }
    var tabAdapter = object : BaseQuickAdapter<NavData, BaseViewHolder>(R.layout.item_newbq) {
        override fun convert(helper: BaseViewHolder?, item: NavData?) {
            val item_newbqtv1 = helper!!.getView<TextView>(R.id.item_newbqtv1)
            val item_newbqtv2 = helper.getView<TextView>(R.id.item_newbqtv2)
            // Only the row at selectedTab shows the indicator image and dark bold text; every
            // other row is grey and normal weight. Both text views show the same title.
            helper.setVisible(R.id.item_newbqiv, helper.layoutPosition == selectedTab)
            helper.setText(R.id.item_newbqtv1, item!!.title)
            helper.setText(R.id.item_newbqtv2, item.title)
            item_newbqtv1.setTextColor(if (helper.layoutPosition == selectedTab) Color.parseColor("#333333") else Color.parseColor("#666666"))
            item_newbqtv1.typeface = Typeface.defaultFromStyle(if (helper.layoutPosition == selectedTab) Typeface.BOLD else Typeface.NORMAL)
            item_newbqtv2.setTextColor(if (helper.layoutPosition == selectedTab) Color.parseColor("#333333") else Color.parseColor("#666666"))
            item_newbqtv2.typeface = Typeface.defaultFromStyle(if (helper.layoutPosition == selectedTab) Typeface.BOLD else Typeface.NORMAL)
        }
    }
    var listAdapter = object : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_newhome_list) {
        override fun convert(viewHolder: BaseViewHolder?, bean: Content?) {
            viewHolder!!.setText(R.id.item_newhome_title, bean!!.title)
            viewHolder.setText(R.id.item_newhome_tag, bean.cate_name)
            try {
                // A price that parses above zero is shown as sent, for example "12.5"; "0", a
                // negative value or text that fails to parse shows the free label.
                val price = bean.price.toDouble()
                viewHolder.setText(R.id.item_newhome_rtv1, if (price > 0)  bean.price else "免费")
            } catch (e: Exception) {
                viewHolder.setText(R.id.item_newhome_rtv1, "免费")
            }
            // Puts the order_count value between fixed text to form the learner-count line.
            viewHolder.setText(R.id.item_newhome_time, "共有" + bean.order_count + "人在学习")
            val teacher_list = bean.teacher_list
            // The nested teacher adapter is built on every bind. It is attached only when the
            // teacher list is non-empty; otherwise a recycled row's old one is removed.
            if (teacher_list != null && teacher_list.isNotEmpty()) {
                val item_newhome_th_rv = viewHolder.getView<RecyclerView>(R.id.item_newhome_rv)
                // Binds each teacher's name and a circular head image loaded through
                // GlideLoaderUtil.
                val thAdp = object : BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.item_newhome_th, teacher_list) {
                    override fun convert(helper: BaseViewHolder, item: Teacher) {
                        helper.setText(R.id.item_th_tv, item.name)
                        GlideLoaderUtil.LoadCircleImage(mContext, item.head_img, helper.getView<ImageView>(R.id.item_th_img))
                    }
                }
                item_newhome_th_rv.adapter = thAdp
            } else {
                // Clears the adapter left by an earlier binding of this recycled row so its
                // teachers do not appear on a course that has none.
                viewHolder.getView<RecyclerView>(R.id.item_newhome_rv).adapter = null
            }
        }
    }

}
