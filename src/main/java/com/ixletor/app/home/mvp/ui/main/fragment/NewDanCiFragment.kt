/*
 * Loads a category-based exam home screen: a category list fills a title label and a drop-down
 * popup, then per-category statistics, an ad banner and a grid of sub-category buttons are loaded.
 * fetchData looks up the views, configures the banner and calls postHttp; postHttp's success
 * handler calls postDate with the first category's subject_id, and the popup's onTel callback
 * calls postDate again with the string it receives. postDate fills the counters, the banner and
 * the adapter whose data the item-click listener reads. The lateinit views must be assigned in
 * fetchData before either network callback runs, because both callbacks write to them.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.listener.ZiXunListener
import com.ixletor.app.app.popupwindow.NewDanciPop
import com.ixletor.app.app.utils.M
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.app.MApplication
import com.ixletor.app.home.mvp.ui.main.activity.NewZhangJieActivity
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamOwnerMainActivity
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.danci.CateData
import com.ixletor.app.newmvp.httpbean.danci.DanCiBean
import com.ixletor.app.newmvp.httpbean.newcategory.NewCateGoryBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

class NewDanCiFragment : BaseFragment<BaseHttpBean>() {
    /**
     * These lateinit views are assigned only in fetchData, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dancitv:TextView
    lateinit var mBanner: Banner
    lateinit var imgcc1:ImageView
    lateinit var imgcc2:ImageView
    lateinit var imgcc3:ImageView
    lateinit var imgcc4:ImageView
    var page=1
    /**
     * Stays null until the first category response succeeds, so taps on the title before that do
     * nothing.
     */
    var danciPop:NewDanciPop? =null
    companion object {
        @JvmStatic
        fun newInstance(): NewDanCiFragment {
            return NewDanCiFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_newdanci
    }

    /**
     * All view lookups, listeners and the first request happen in fetchData, so init only
     * delegates to it.
     */
    override fun init() {
        fetchData()

    }

    override fun fetchData() {
        super.fetchData()
        dancitv=mRootView.findViewById(R.id.danci_title)
        mBanner = mRootView.findViewById(R.id.danci_banner2)
        imgcc1 = mRootView.findViewById(R.id.danci_cc1)
        imgcc2 = mRootView.findViewById(R.id.danci_cc2)
        imgcc3 = mRootView.findViewById(R.id.danci_cc3)
        imgcc4 = mRootView.findViewById(R.id.danci_cc4)

        // Slides advance every 3000 ms with a circle indicator centred below the images; images
        // and titles are supplied later by postDate.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setImageLoader(GlideImageLoader())
            .setDelayTime(3000)
            .setIndicatorGravity(BannerConfig.CENTER)
            .setImageLoader(GlideImageLoader())

        // The request is asynchronous, so the listeners registered below are in place before any
        // response is handled.
        postHttp()
        // The position indexes dataAdapter.data, which holds the cate_data list most recently set
        // by postDate.
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            val data = dataAdapter.data[position]
            val id = data.id
            val title = data.title
            // Only the one title literal matched here opens NewZhangJieActivity with the id under
            // "id"; every other title opens ExamActivity with "cate_id", "title" and "zhengti" set
            // to "1".
            when(title){
                "章节练习"->{
                    val intent = Intent(mContext, NewZhangJieActivity::class.java)
                    intent.putExtra("id",id)
                    startActivity(intent)
                }
                else->{
                    val intent = Intent(mContext, ExamActivity::class.java)
                    intent.putExtra("cate_id",id)
                    intent.putExtra("title",title)
                    intent.putExtra("zhengti","1")
                    startActivity(intent)
                }
            }
        }

        // Each of the four images opens the same activity with a different "tab" extra: cc1 gives
        // 2, cc2 gives 3, cc3 gives 0 and cc4 gives 1.
        imgcc1.setOnClickListener(View.OnClickListener {
            with(Intent(mContext,ExamOwnerMainActivity::class.java)){
                putExtra("tab",2)
                startActivity(this)
            }
        })

        imgcc2.setOnClickListener(View.OnClickListener {
            with(Intent(mContext,ExamOwnerMainActivity::class.java)){
                putExtra("tab",3)
                startActivity(this)
            }
        })

        imgcc3.setOnClickListener(View.OnClickListener {
            with(Intent(mContext,ExamOwnerMainActivity::class.java)){
                putExtra("tab",0)
                startActivity(this)
            }
        })

        imgcc4.setOnClickListener(View.OnClickListener {
            with(Intent(mContext,ExamOwnerMainActivity::class.java)){
                putExtra("tab",1)
                startActivity(this)
            }
        })
    }

    /**
     * One item_home_btn cell is bound per CateData: the image comes from middle_ids3 through Glide
     * and the text from title.
     */
    private val dataAdapter = object : BaseQuickAdapter<CateData, BaseViewHolder>(R.layout.item_home_btn) {
        override fun convert(helper: BaseViewHolder, item: CateData) {
            Glide.with(mContext).load(item.middle_ids3).into(helper.getView<ImageView>(R.id.item_home_img))
            helper.setText(R.id.item_home_tv,item.title)

        }
    }
    /**
     * Fetches the category list with a plain GET that sends no token header, unlike postDate.
     */
    private fun postHttp() {
        OkGo.get<NewCateGoryBean>("https://exam.example/service/exams.getCategory")     // 请求方式和请求url
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .execute(object : AbsCallback<NewCateGoryBean>() {
                // The body is read into a string once, logged, then parsed with Gson; a missing
                // body returns null, which the `!!` in onSuccess would turn into a
                // NullPointerException.
                override fun convertResponse(response: okhttp3.Response?): NewCateGoryBean? {
                    response?.body()?.also {


                        val json = it.string()
                        Log.e("NEWDANCI", json)
                        return Gson().fromJson<NewCateGoryBean>(json, NewCateGoryBean::class.java)
                    }

                    return null
                }

                override fun onError(response: com.lzy.okgo.model.Response<NewCateGoryBean>?) {
                    super.onError(response)
                    // The progress indicator is hidden here and again in onFinish, so a failed
                    // request hides it twice.
                    mLoadingProgress.hide()

                }

                override fun onFinish() {
                    super.onFinish()

                    mLoadingProgress.hide()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<NewCateGoryBean>) {
                    Log.e("NEWDANCI", "加载成功" + response)
                    val bean = response.body()!!
                    val data = bean.data
                    // Only the first category drives the initial load; an empty list leaves the
                    // title unset, creates no popup and never calls postDate.
                    if (!data.isEmpty()) {
                        postDate("${data[0].subject_id}")
                        dancitv.setText(data[0].title)
                        // The listener reads danciPop at click time, so it sees the popup assigned
                        // just below even though it is registered first.
                        dancitv.setOnClickListener(View.OnClickListener {
                            if (danciPop != null) {
                                danciPop!!.showPopAsDropDown(requireView().findViewById<View>(R.id.danci_sv), 0, 0, Gravity.BOTTOM)
                            }
                        })
                        // Each successful response builds a new popup from the full category list,
                        // replacing any previous one; onTel reloads the screen through postDate
                        // and onWx only changes the title text.
                        danciPop= NewDanciPop(activity, data, object : ZiXunListener {
                            override fun onTel(mobile: String) {
                                postDate(mobile)
                            }

                            override fun onWx(wxnum: String) {
                                dancitv.setText(wxnum)
                            }

                            override fun onHuiHua(h5url: String) {

                            }

                        })

                    }
                }
            })
    }
    /**
     * Posts the given id with the oauth-token header and fills the statistics, banner and category
     * grid from the response.
     */
    fun postDate(s:String) {

        try {
            M.getEncryptData(MApplication.getCodedLock(), M.getMapString("id",s))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        OkGo.post<DanCiBean>("https://exam.example/service/exams.examsIndex")     // 请求方式和请求url
            .params("id",s)
            .headers("oauth-token", Utils.getNewAouthToken())
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .execute(object : AbsCallback<DanCiBean>() {
                override fun convertResponse(response: okhttp3.Response?): DanCiBean? {
                    response?.body()?.also {


                        val json = it.string()

                        Log.e("NEWHOME", json)
                        return Gson().fromJson<DanCiBean>(json, DanCiBean::class.java)
                    }

                    return null
                }

                override fun onError(response: com.lzy.okgo.model.Response<DanCiBean>?) {
                    super.onError(response)
                    mLoadingProgress.hide()

                }

                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<DanCiBean>) {
                    Log.e("NEWDANCI2", "加载成功" + response)
                    // A null parse result from convertResponse makes this throw.
                    val bean = response.body()!!
                    val data = bean.data
                    // requireView throws IllegalStateException if the fragment's view is gone when
                    // the response arrives.
                    val zongtishu = requireView().findViewById<TextView>(R.id.danci_zongtishu)
                    zongtishu.setText(data.question_count)
                    val yizuo = requireView().findViewById<TextView>(R.id.danci_yizuo)
                    // The counts are turned into strings through templates, so setText receives
                    // text rather than a resource id.
                    yizuo.setText("${data.do_count}")
                    val cuoti = requireView().findViewById<TextView>(R.id.danci_cuoti)
                    cuoti.setText("${data.wrong_count}")
                    val baifen = requireView().findViewById<TextView>(R.id.danci_baifenbi)
                    baifen.setText("${data.correct_rate}")
                    val adlist = data.ad_data
                    // The banner is shown only for a non-null, non-empty ad list and is hidden
                    // otherwise; images and titles are filled in the same order, so index i of
                    // each describes the same ad.
                    if (adlist != null&&!adlist.isEmpty()){
                        mBanner.visibility=View.VISIBLE
                        val titles = ArrayList<String>()
                        val images = ArrayList<String>()
                        adlist.forEach {
                            images.add(it.banner)
                            titles.add(it.banner_title)
                        }
                        // Images and titles must be set before start so the banner renders the new
                        // slides.
                        mBanner.setImages(images);
                        mBanner.setBannerTitles(titles);
                        mBanner.start();
                        // Banner clicks have no action
                        mBanner.setOnBannerListener(object : OnBannerListener {
                            override fun OnBannerClick(position: Int) {
                            }
                        })

                    }else{
                        mBanner.visibility = View.GONE
                    }

                    val catelist = data.cate_data
                    // A null or empty cate_data list leaves the RecyclerView and the adapter's
                    // previous data as they were.
                    if (catelist != null&&!catelist.isEmpty()){
                        val message_rv = requireView().findViewById<RecyclerView>(R.id.danci_rv)
                        message_rv.adapter = dataAdapter
                        // The adapter data is replaced only when listIsNotEmpty returns true for this
                        // list.
                        if (listIsNotEmpty(catelist)) {
                            dataAdapter.setNewData(catelist)
                        }

                    }


                }
            })
    }


}
