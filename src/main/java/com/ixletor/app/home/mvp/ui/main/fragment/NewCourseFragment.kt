/*
 * Shows a course home screen made of a button grid, a best-video list, a free-video list and an ad
 * banner, all filled from one GET request. fetchData looks up the SpringView and Banner, sets up
 * pull-to-refresh and the banner style, starts postHttp, then sets click listeners on the three
 * adapters. postHttp parses the body with Gson. On success it attaches each adapter to its
 * RecyclerView, replaces that adapter's data, and rebuilds the banner from the ad list. A pull
 * refresh calls postHttp again, and the request's finish callback hides the loading progress and
 * ends the refresh.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.home.mvp.ui.main.activity.NewCourseListActivity
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newcourse.AdData
import com.ixletor.app.newmvp.httpbean.newcourse.BestVideoData
import com.ixletor.app.newmvp.httpbean.newcourse.ButtonData
import com.ixletor.app.newmvp.httpbean.newcourse.Data
import com.ixletor.app.newmvp.httpbean.newcourse.FreeVideoData
import com.ixletor.app.newmvp.httpbean.newcourse.NewCourseBean
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.youth.banner.Banner
import com.youth.banner.BannerConfig

import okhttp3.Response

//新版课程
class NewCourseFragment : BaseFragment<BaseHttpBean>() {

    /**
     * The layout must contain the views this fragment looks up by id: new_springview, bannert and
     * newcourse_rv0 to newcourse_rv2.
     */
    override fun getLayoutId(): Int = R.layout.fragment_newcourse

    /**
     * Assigned in fetchData before the first request; the request callbacks read springView and
     * mBanner, so reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var springView: SpringView
    lateinit var mBanner:Banner


    /**
     * Fills free-video rows of item_newcourse2 from FreeVideoData.
     */
    private val freeVideoDataDataAdapter =
        object : BaseQuickAdapter<FreeVideoData, BaseViewHolder>(
            R.layout.item_newcourse2
        ) {
            override fun convert(helper: BaseViewHolder, item: FreeVideoData) { //重写此函数，完成对条目的数据填充
                GlideLoaderUtil.LoadRoundImage1(
                    this@NewCourseFragment.context,
                    item.cover,
                    helper.getView<ImageView>(R.id.item_newcourse2_img)
                )
                helper.setText(R.id.item_newcourse2_title, item.title)
                // A zero price picks the free wording for both the price and the count suffix. For
                // example, price 0 shows 免费 and count mark plus 人已报名, while 19.9 shows 19.9 and
                // mark plus 已购; a whole price such as 20 prints as 20.0 because it is a Double.
                val prices = item.price.toDouble()
                val types = if (prices == 0.0) {
                    "人已报名"
                } else {
                    "已购"
                }
                helper.setText(
                    R.id.item_newcourse2_price,
                    if (prices == 0.0) "免费" else prices.toString()
                )
                // The server-supplied count mark and the suffix are joined with no separator.
                helper.setText(
                    R.id.item_newcourse2_num,
                    item.video_order_count_mark + types
                )
            }
        }





    /**
     * Same price and count rules as the free-video adapter, applied to best-video rows of
     * item_newcourse1.
     */
    private val bestVideoDataAdapter =
        object : BaseQuickAdapter<BestVideoData, BaseViewHolder>(
            R.layout.item_newcourse1
        ) {
            override fun convert(helper: BaseViewHolder, item: BestVideoData) { //重写此函数，完成对条目的数据填充
                GlideLoaderUtil.LoadRoundImage1(
                    this@NewCourseFragment.context,
                    item.cover,
                    helper.getView<ImageView>(R.id.item_newcourse_img)
                )
                helper.setText(R.id.item_newcourse_title, item.title)
                val prices = item.price.toDouble()
                val types = if (prices == 0.0) {
                    "人已报名"
                } else {
                    "已购"
                }
                helper.setText(
                    R.id.item_newcourse_price, if (prices == 0.0) "免费" else prices.toString()
                )
                helper.setText(
                    R.id.item_newcourse_num,
                    item.video_order_count_mark + types
                )
            }
        }


    /**
     * Fills the button grid; each cell shows the title and loads the image from middle_ids3
     * through Glide.
     */
    private val dataAdapter =
        object : BaseQuickAdapter<ButtonData, BaseViewHolder>(
            R.layout.item_home_btn
        ) {
            override fun convert(helper: BaseViewHolder, item: ButtonData) { //重写此函数，完成对条目的数据填充
                // mContext is the adapter's own context, not the fragment's.
                Glide.with(mContext)
                    .load(item.middle_ids3)
                    .into(helper.getView<ImageView>(R.id.item_home_img))
                helper.setText(R.id.item_home_tv, item.title)
            }
        }


    /**
     * All setup and the first load go through fetchData.
     */
    override fun init() {
        fetchData()

    }


    override fun fetchData() {
        // The base implementation runs first, before any view lookups on mRootView.
        super.fetchData()
        // Both lookups must happen before postHttp, because its callbacks use springView and
        // mBanner.
        springView = mRootView.findViewById(R.id.new_springview)
        mBanner = mRootView.findViewById(R.id.bannert)
        springView.type = SpringView.Type.FOLLOW
        // Pull-down refresh repeats the whole request; load-more does nothing and the footer is
        // disabled below.
        springView.listener = object : SpringView.OnFreshListener {
            override fun onRefresh() {
                postHttp()
            }

            override fun onLoadmore() {

            }
        }
        springView.setEnableFooter(false)
        // The refresh header is built from the host activity.
        springView.header = DefaultHeader(activity)

        // 指示器样式：圆点，指示器位置：居中
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setImageLoader(GlideImageLoader())
            .setDelayTime(3000)
            .setIndicatorGravity(BannerConfig.CENTER)
            .setImageLoader(GlideImageLoader())

        // First load. Each later load comes only from the refresh listener above.
        postHttp()

        dataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the list most recently passed to setNewData for this adapter.
                val item = dataAdapter.data[position]
                startActivity(
                    Intent(
                        activity,
                        NewCourseListActivity::class.java
                    ).apply {
                        putExtra("id", item.id)
                        putExtra("title", item.title)
                        putExtra("hometype", "")
                    }
                )
            }
        })

        // Free and best items open SchoolClassActivity with the same fixed extras; only the item
        // id differs.
        freeVideoDataDataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = freeVideoDataDataAdapter.data[position]
                startActivity(
                    Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("fragmenttype", "2")
                        .putExtra("videotype", "0")
                )
            }
        })


        bestVideoDataAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = bestVideoDataAdapter.data[position]
                startActivity(
                    Intent(mContext, SchoolClassActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("fragmenttype", "2")
                        .putExtra("videotype", "0")
                )
            }
        })
    }

    private fun postHttp() {

        // Tagging with this fragment groups the request so OkGo can cancel it by tag.
        OkGo.get<NewCourseBean>("https://app.example/service/course.videoIndex")
            .tag(this)
            .execute(object :
                AbsCallback<NewCourseBean>() {
                // The body stream can be read only once, so the string is kept and used for both
                // logging and parsing; a missing body yields null.
                override fun convertResponse(response: Response): NewCourseBean? {
                    val body = response.body() ?: return null
                    val s = body.string()
                    Log.e("NEWHOME", s)
                    //这里引用三方库 Gson
                    return Gson().fromJson(
                        s, NewCourseBean::class.java
                    )
                }

                override fun onError(response: com.lzy.okgo.model.Response<NewCourseBean>) {
                    super.onError(response)
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                }

                // OkGo calls this after either success or error, so the progress indicator and the
                // refresh header are cleared on both paths.
                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<NewCourseBean>) {
                    Log.e("NEWCOURSE", "加载成功$response")
                    // Requires a parsed body and data; the !! throws if convertResponse returned
                    // null.
                    val data: Data = response.body()!!.data
                    val button_data = data.button_data
                    // requireView throws if the fragment's view no longer exists when the response
                    // arrives.
                    val buttonRecyclerView =
                        requireView().findViewById<RecyclerView>(R.id.newcourse_rv0)
                    // The adapter is attached again on every success, and setNewData replaces the
                    // previous list instead of appending to it.
                    buttonRecyclerView.adapter = dataAdapter
                    dataAdapter.setNewData(button_data)


                    val best_video_data = data.best_video_data
                    val bestVideoRecyclerView =
                        requireView().findViewById<RecyclerView>(R.id.newcourse_rv1)
                    bestVideoRecyclerView.adapter = bestVideoDataAdapter
                    bestVideoDataAdapter.setNewData(best_video_data)

                    val free_video_data = data.free_video_data
                    val freeVideoRecyclerView =
                        requireView().findViewById<RecyclerView>(R.id.newcourse_rv2)
                    freeVideoRecyclerView.adapter = freeVideoDataDataAdapter
                    freeVideoDataDataAdapter.setNewData(free_video_data)

                    // The ad list must be present; the !! throws when ad_data is null.
                    val homeAd: List<AdData> =
                        data.ad_data!!

                    // A local function that reads the homeAd list captured from this response.
                    fun initBanner() {
                        val imageList: ArrayList<String> =
                            ArrayList()
                        val titleList: ArrayList<String> =
                            ArrayList()
                        // Both lists are built in homeAd order, so banner position n maps back to
                        // homeAd[n].
                        for (ad in homeAd) {
                            imageList.add(ad.banner)
                            titleList.add(ad.bannerurl)

                        }
                        mBanner.setImages(imageList)
                        mBanner.setBannerTitles(titleList)

                        // Starts only after the images and titles are set, so the banner shows
                        // this response's ads.
                        mBanner.start()
                        // 点击轮播图时只读取对应条目，不做跳转
                        mBanner.setOnBannerListener { position ->
                            val docUrl =
                                homeAd[position].bannerurl
                            val id = homeAd[position].banner
                        }
                    }
                    initBanner()
                }

            })
    }

    /**
     * Creates the fragment with no arguments; everything it shows comes from the request.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NewCourseFragment {
            return NewCourseFragment()
        }
    }
}
