/*
 * Loads one category screen from a single POST request and shows its banner, its button grid and a
 * paged list of schools. init reads the "id" and "title" extras, sets up the refresh container,
 * the two adapters and the banner, then asks for page 1 through postDate. Every request sends the
 * id, the shared page field and a count of 20. The success handler rebuilds the banner and the
 * buttons from each reply, but it replaces the school list only on page 1 and appends to it on
 * later pages.
 */
package com.ixletor.app.newmvp.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.app.utils.StatusTextUtils
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newinternational.ButtonData
import com.ixletor.app.newmvp.httpbean.newinternational.NewInternationalBean
import com.ixletor.app.newmvp.httpbean.newinternational.SchoolData
import com.google.gson.Gson
import com.jess.arms.utils.StatusBarUtil
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.youth.banner.Banner
import com.youth.banner.BannerConfig

import okhttp3.Response

class NewInternationalActivity : BaseActivity<BaseHttpBean>(){

    override fun getLayoutID(): Int {
        return R.layout.activity_new_international
    }

    /**
     * Binds each school row: a circular logo, the title, then tuition, teaching mode and length of
     * study, each written after its fixed label text.
     */
    private val schoolAdapter = object : BaseQuickAdapter<SchoolData, BaseViewHolder>(R.layout.item_international) {
        override fun convert(helper: BaseViewHolder, item: SchoolData) {
            GlideLoaderUtil.LoadCircleImage(mContext, item.app_logo, helper.getView(R.id.item_inter_img))
            helper.setText(R.id.item_inter_title, item.title)
            helper.setText(R.id.item_inter_xuefei, "学费:" + item.tuition)
            helper.setText(R.id.item_inter_fangshi, "授课方式:" + item.learn_way)
            helper.setText(R.id.item_inter_xuezhi, "学制:" + item.edu_system)
        }
    }

    /**
     * Binds the button grid, loading each icon from middle_ids with Glide and showing the title
     * under it.
     */
    private val dataAdapter = object : BaseQuickAdapter<ButtonData, BaseViewHolder>(R.layout.item_home_btn) {
        override fun convert(helper: BaseViewHolder, item: ButtonData) {
            Glide.with(mContext).load(item.middle_ids).into(helper.getView<ImageView>(R.id.item_home_img))
            helper.setText(R.id.item_home_tv,item.title)
        }
    }

    override fun init() {
        StatusBarUtil.setTranslucentForImageViewInFragment(mContext,0,null)
        StatusTextUtils.setLightStatusBar(mContext, true)
        // The id may be null and is passed on as it is. The refresh and load-more listeners
        // capture it, so every later request uses the same id.
        var id = intent.getStringExtra("id")
        findViewById<TextView>(R.id.new_title).text = intent.getStringExtra("title")
        findViewById<LinearLayout>(R.id.newtab_fanhui).setOnClickListener {
            finish()
        }
        findViewById<SpringView>(R.id.springview).type = SpringView.Type.FOLLOW;
        findViewById<SpringView>(R.id.springview).setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // The page goes back to 1 before the request, so onSuccess replaces the school
                // list instead of appending to it.
                page = 1;
                // The footer is turned back on here because an empty page of schools turns it off
                // in onSuccess.
                findViewById<SpringView>(R.id.springview).setEnableFooter(true)
                postDate(id)
            }

            override fun onLoadmore() {
                // page is increased before the request, so the request asks for the next page.
                // With 20 items per page, page 3 covers items 41 to 60. A failed load takes it back.
                page++
                postDate(id)
            }

        })
        findViewById<SpringView>(R.id.springview).header = DefaultHeader(this)
        findViewById<RecyclerView>(R.id.ni_button_rv).adapter = dataAdapter
        findViewById<RecyclerView>(R.id.ni_school_rv).adapter = schoolAdapter
        // Opens a button's target in WebViewActivity, passing its URL, title, image, id and a
        // fixed webtype of "1".
        dataAdapter.setOnItemClickListener { _, view, i ->
            var buttonData = dataAdapter.data[i]
            var intent = Intent(mContext,WebViewActivity::class.java)
            intent.putExtra("url",buttonData.open_url)
            intent.putExtra("title",buttonData.title)
            intent.putExtra("imgUrl",buttonData.middle_ids3)
            intent.putExtra("id",buttonData.id)
            intent.putExtra("webtype","1")
            startActivity(intent)
        }
        schoolAdapter.setOnItemClickListener { adapter, view, position ->
            var schoolData = schoolAdapter.data.get(position)
            startActivity(Intent(this,NewSchoolDetailActivity::class.java).putExtra("title",schoolData.title).putExtra("id",schoolData.id))
        }
        // Only the style, loader, delay and indicator are set here. Images arrive in onSuccess,
        // and the banner starts there.
        findViewById<Banner>(R.id.sindex_banner).run {
            //设置样式与图片加载器
            setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            setImageLoader(GlideImageLoader());
            //设置轮播间隔时间
            setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            setIndicatorGravity(BannerConfig.CENTER);
            setImageLoader(GlideImageLoader())
        }
        postDate(id)
    }

    /**
     * Shared by both listeners and all callbacks, so it always holds the page of the latest
     * request.
     */
    var page = 1
    private fun postDate(id: String?) {
        OkGo.post<NewInternationalBean>("https://service.example/service/home.nationalMasterIndex")
                .tag(this)
                .params("id",id)
                .params("page",page)
                .params("count","20")
                .execute(object : AbsCallback<NewInternationalBean>() {
                    // Reads the body once as a string, logs it and parses it with Gson. An OkHttp
                    // body can be read only once, so the logged string is the one that gets
                    // parsed.
                    override fun convertResponse(response: Response): NewInternationalBean? {
                        val body = response.body() ?: return null
                        var string = body.string()
                        Log.e("NEWFENLEI",string)
                        return Gson().fromJson(string, NewInternationalBean::class.java)
                    }

                    // Stops both spinners and undoes the load-more step, but never takes the page
                    // below 1. Example: a failed load of page 3 resets page to 2, so the next
                    // load-more asks for page 3 again.
                    override fun onError(response: com.lzy.okgo.model.Response<NewInternationalBean>) {
                        super.onError(response)
                        mLoadingProgress.hide()
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        if (page > 1) page--
                    }

                    // Runs after both success and error, so the loading indicator is hidden either
                    // way.
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }
                    override fun onSuccess(response: com.lzy.okgo.model.Response<NewInternationalBean>?) {
                        // Both animations stop before the data is checked, so a reply with no data
                        // still ends the spinner.
                        findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
                        var newInternationalBean = response!!.body()
                        // A reply without a body or data leaves the screen as it is.
                        var data = newInternationalBean?.data ?: return

                        var ad_data = data.ad_data
                        // The banner is shown only when there are ads. Otherwise its visibility
                        // stays as the layout set it.
                        if (listIsNotEmpty(ad_data)) {
                            var images = ArrayList<Any?>()
                            findViewById<Banner>(R.id.sindex_banner).visibility = View.VISIBLE
                            if (!ad_data!!.isEmpty()) {
                                for (adData in ad_data) {
                                    images.add(adData.banner)
                                }
                                findViewById<Banner>(R.id.sindex_banner).setImages(images)
                                findViewById<Banner>(R.id.sindex_banner).start()
                            }
                        }
                        var buttonData = data.button_data
                        if (listIsNotEmpty(buttonData)){
                            // Buttons are replaced, not appended, whenever a reply carries them,
                            // including replies to load-more.
                            dataAdapter.setNewData(buttonData)
                        }
                        var schoolData = data.school_data
                        if (listIsNotEmpty(schoolData)){
                            // For example, page 1 sets the first 20 schools and page 2 adds the
                            // next 20 after them.
                            if (page==1) {
                                schoolAdapter.setNewData(schoolData)
                            } else {
                                schoolAdapter.addData(schoolData!!)
                            }
                        } else {
                            // No schools in a reply means there are no more pages, so load-more
                            // stays off until the next refresh.
                            findViewById<SpringView>(R.id.springview).setEnableFooter(false)
                        }
                    }
                })
    }

}
