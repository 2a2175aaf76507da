/*
 * Loads one page of a discovery screen and shows its two banner ads and a list of videos. init
 * calls fetchData, which binds the SpringView, posts the request and sets the click handler that
 * opens SchoolClassActivity for a tapped video. convertResponse turns the raw body into a
 * NewFIndBean with Gson. onSuccess then fills the banners and hands the video list to
 * bestVideoDataAdapter. onError and onFinish both hide the loading progress and end the SpringView
 * refresh, so springView must be set before the request is sent.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.home.mvp.ui.owner.WebActivity
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newfind.NewFIndBean
import com.ixletor.app.newmvp.httpbean.newfind.VideoData
import com.google.gson.Gson
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

class NewFindFragment : BaseFragment<BaseHttpBean>() {
    /**
     * Sent as the "page" parameter, together with a fixed count of 20.
     */
    var page = 1
    override fun init() {
        fetchData()
    }


    override fun fetchData() {
        super.fetchData()
        // Must run before postHttp, because the callbacks call springView and reading an unset
        // lateinit property throws.
        springView = mRootView.findViewById(R.id.new_springview)
        postHttp()

        // The position indexes the adapter's current list, which is the list passed to setNewData
        // in onSuccess.
        bestVideoDataAdapter.setOnItemClickListener { _, _, i ->
            val data = bestVideoDataAdapter.data[i]
            startActivity(Intent(mContext, SchoolClassActivity::class.java)
                    .putExtra("id",data.id)
                    .putExtra("fragmenttype","2")
                    .putExtra("videotype","0"))
        }

    }


    private fun postHttp() {
        // The tag ties this request to this fragment instance.
        OkGo.post<NewFIndBean>("https://api.example/service/find.getSchoolVideo")
                .params("page", page.toString())
                .params("count", "20")
                .tag(this@NewFindFragment)
                .execute(object : AbsCallback<NewFIndBean>() {

                    override fun convertResponse(response: Response): NewFIndBean? {
                        // An empty body returns null here instead of being parsed.
                        val string: String = response.body()?.string() ?: return null
                        Log.e("NEWHOME", string)
                        return Gson().fromJson(string, NewFIndBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<NewFIndBean>) {
                        Log.e("NEWFIND", "加载成功" + response)

                        val body = response.body()
                        val data = body.data
                        val adData = data.ad_data

                        // Only the first two ads are shown, one per banner slot
                        for (i in adData.indices) {
                            // With one ad only iv1 is set, and with none both images keep their
                            // previous content.
                            if (i == 0) {
                                GlideLoaderUtil.LoadImage(context, adData.get(i).banner, view!!.findViewById<ImageView>(R.id.new_find_iv1))
                                // The listener captures i, so each banner opens the bannerurl and
                                // banner_title of its own ad.
                                view!!.findViewById<ImageView>(R.id.new_find_iv1).setOnClickListener {
                                    launchActivity(Intent(_mActivity, WebActivity::class.java)
                                            .putExtra("url", adData.get(i).bannerurl)
                                            .putExtra("title", adData.get(i).banner_title))
                                }
                            } else if (i == 1) {
                                GlideLoaderUtil.LoadImage(context, adData.get(i).banner, view!!.findViewById<ImageView>(R.id.new_find_iv2))
                                view!!.findViewById<ImageView>(R.id.new_find_iv2).setOnClickListener {
                                    launchActivity(Intent(_mActivity, WebActivity::class.java)
                                            .putExtra("url", adData.get(i).bannerurl)
                                            .putExtra("title", adData.get(i).banner_title))
                                }
                            }
                        }


                        val video_data = data.video_data
                        // setNewData replaces the list, so the loaded page is shown instead of
                        // being added to earlier rows.
                        view!!.findViewById<RecyclerView>(R.id.newfind_rv1).adapter = bestVideoDataAdapter
                        bestVideoDataAdapter.setNewData(video_data)

                    }

                    override fun onError(response: com.lzy.okgo.model.Response<NewFIndBean>) {
                        super.onError(response)
                        // The same hide and refresh-finish steps also appear in onFinish.
                        mLoadingProgress.hide()
                        springView.onFinishFreshAndLoad()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                        springView.onFinishFreshAndLoad()
                    }
                })
    }

    val bestVideoDataAdapter = object : BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.item_find) {
        override fun convert(helper: BaseViewHolder, item: VideoData) {
            GlideLoaderUtil.LoadRoundImage(context, item.cover, helper.getView(R.id.item_find_img))
            helper.setText(R.id.item_find_title, item.title)

            // Throws NumberFormatException if price is not numeric. "0" and "0.00" both parse to
            // 0.0 and show as free. "12.50" shows as "12.5" because it is printed from the Double.
            val price = item.price.toDouble()
            helper.setText(R.id.item_find_price, if (price == 0.00) "免费" else "$price")
        }
    }



    /**
     * Assigned in fetchData and used by the request callbacks to end the pull-to-refresh.
     */
    lateinit var springView: SpringView
    override fun getLayoutId(): Int {
        return R.layout.fragment_newfind
    }

    companion object {

        @JvmStatic
        fun newInstance() = NewFindFragment()
    }

}
