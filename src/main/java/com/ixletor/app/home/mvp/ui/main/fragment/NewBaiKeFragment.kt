/*
 * Shows an audio library screen with a category tab strip, a recommended list, a course image row
 * and a paged audio list, all filled from one POST endpoint. fetchData, run from
 * onActivityCreated, wires up the pull-to-refresh view, the three adapters and the tab listener,
 * then makes the first request. page and cateId are shared state: refresh and tab selection set
 * page to 1, load-more increments it, and onSuccess uses page to choose between replacing and
 * appending audio items. The tabs are built from a reply's categories, and selecting one reloads
 * the lists for that category.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.audio.AudioActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newbaike.AudioData
import com.ixletor.app.newmvp.httpbean.newbaike.CourseData
import com.ixletor.app.newmvp.httpbean.newbaike.NewBaiKBean
import com.ixletor.app.newmvp.httpbean.newbaike.RecommendData
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import kotlinx.android.synthetic.main.fragment_newbaike.*
import kotlinx.android.synthetic.main.fragment_newbaike.view.*

class NewBaiKeFragment : BaseFragment<BaseHttpBean>(), TabLayout.OnTabSelectedListener {
    // Page of audio items to request, starting at 1; a value of 1 also means the reply replaces
    // the audio list instead of extending it.
    var page = 1
    // Category sent as cateid; it starts at "1" and later takes the tag of the selected tab.
    var cateId = "1"
    companion object {

        @JvmStatic
        fun newInstance() = NewBaiKeFragment()
    }
    override fun getLayoutId(): Int {
       return R.layout.fragment_newbaike
    }

    override fun init() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        springview.setType(SpringView.Type.FOLLOW)
        springview.setListener(object : SpringView.OnFreshListener{
            override fun onRefresh() {
                page = 1
                // Turns load-more back on, since an empty page may have switched the footer off.
                requireView().springview.isEnableFooter = true
                postDate()
            }

            override fun onLoadmore() {
                // The counter advances before the request and goes back if it fails.
                page++
                postDate()
            }
        })
        springview.setHeader(DefaultHeader(activity))

        newbk_jjrv.adapter = recommendAdapter
        newbk_qbrv.adapter = audioAdapter
        newbi_imgrv.adapter = imgAdapter
        audioAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
                // Every audio row opens AudioActivity the same way; the tapped item is not passed
                // along.
                startActivity(Intent(mContext,AudioActivity::class.java))
            }
        })
        newbk_tab_layout.addOnTabSelectedListener(this)
        postDate()
    }
    // Sends cateId, page and a fixed count of 20 items per page.
    fun postDate(){
        OkGo.post<NewBaiKBean>("https://api.example/service/audio.index")
            .tag(this)
            .params("cateid",cateId)
            .params("page",page.toString())
            .params("count","20")
            .execute(object : AbsCallback<NewBaiKBean>() {
                override fun convertResponse(response: okhttp3.Response?): NewBaiKBean? {
                    val body = response!!.body()
                    return if (null == body) {
                        null
                    } else {
                        val result = body.string()
                        Log.e("NEWBAIKE",result)
                        val gson = Gson()
                        gson.fromJson(result, NewBaiKBean::class.java)
                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<NewBaiKBean?>?) {
                    super.onError(response)
                    mLoadingProgress.hide()
                    // Undoes the load-more increment so the same page is asked for again next
                    // time; page 1 stays at 1.
                    if (page > 1) page--
                }
                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                    // Ends both the refresh and the load animations; view can be null once the
                    // fragment's view is gone, and then the call is skipped.
                    view?.springview?.onFinishFreshAndLoad()
                }

                override fun onSuccess(response: com.lzy.okgo.model.Response<NewBaiKBean?>?) {
                    val body = response!!.body()
                    if (body != null) {
                        val audio_data = body.data.audio_data
                        // A non-empty page keeps load-more on, while an empty one turns the footer
                        // off; for example, if page 3 returns nothing, paging stops until a
                        // refresh re-enables it or a later reply has items.
                        if (listIsNotEmpty(audio_data)){
                            requireView().springview.isEnableFooter = true
                            if (page == 1){
                                audioAdapter.setNewData(audio_data)
                            }else{
                                audioAdapter.addData(audio_data)
                            }
                        }else{
                            requireView().springview.isEnableFooter = false
                        }
                        val course_data = body.data.course_data
                        // The course and recommend lists are replaced only when the reply has
                        // items, so an empty list keeps what is already shown.
                        if (listIsNotEmpty(course_data)){
                            imgAdapter.setNewData(course_data)
                        }
                        val recommend_data = body.data.recommend_data
                        if (listIsNotEmpty(recommend_data)){
                            recommendAdapter.setNewData(recommend_data)
                        }
                        val cate_data = body.data.cate_data
                        // Every reply carries the categories: the tabs are added once.
                        if (listIsNotEmpty(cate_data) && requireView().newbk_tab_layout.tabCount == 0){
                            for (item in cate_data){
                                // Each tab keeps its category id as the tag. Adding the first tab
                                // selects it, which calls onTabSelected and requests page 1 for
                                // that id.
                                requireView().newbk_tab_layout.addTab(requireView().newbk_tab_layout.newTab().setText(item.title).setTag(item.id))
                            }
                        }
                    }
                }

            })
    }

    // Recommended rows show the title, the read count with a text suffix, and the cover image.
    var recommendAdapter : BaseQuickAdapter<RecommendData,BaseViewHolder> =
        object : BaseQuickAdapter<RecommendData, BaseViewHolder>(R.layout.item_newbk) {
            override fun convert(viewHolder: BaseViewHolder, bean: RecommendData) {
                viewHolder.setText(R.id.item_newbk_title,bean.title)
                viewHolder.setText(R.id.item_newbk_tname,bean.readcount+"次播放")
                GlideLoaderUtil.LoadImage(mContext,bean.cover,viewHolder.getView<ImageView>(R.id.item_newbk_img))
            }
        }

    var audioAdapter : BaseQuickAdapter<AudioData, BaseViewHolder> =
        object : BaseQuickAdapter<AudioData, BaseViewHolder>(R.layout.item_newbk) {
            // Same row layout as the recommended list, plus the visible item_newbk_img_bq view and
            // an icon beside the title.
            override fun convert(viewHolder: BaseViewHolder, bean: AudioData) {
                viewHolder.setText(R.id.item_newbk_title,bean.title)
                viewHolder.setText(R.id.item_newbk_tname,bean.readcount+"次播放")
                viewHolder.setVisible(R.id.item_newbk_img_bq,true)
                var tv:TextView = viewHolder.getView<TextView>(R.id.item_newbk_title)
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // minimum width and height and placed left of the title with 8 pixels of padding.
                var drawable = resources.getDrawable(R.mipmap.newbkvip)
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
                tv.setCompoundDrawables(drawable,null,null,null)
                tv.compoundDrawablePadding  = 8

                GlideLoaderUtil.LoadImage(mContext,bean.cover,viewHolder.getView<ImageView>(R.id.item_newbk_img))
            }
        }

    // Course rows show only a rounded cover image.
    var imgAdapter : BaseQuickAdapter<CourseData,BaseViewHolder> =
        object : BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_newbk_img) {
            override fun convert(viewHolder: BaseViewHolder, bean: CourseData) {
                GlideLoaderUtil.LoadRoundImage(mContext,bean.cover,viewHolder.getView<ImageView>(R.id.item_newbk_i))
            }
        }

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {

    }

    // The tab tag holds the category id
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Switching category restarts from page 1, so the reply replaces the audio list instead of
        // appending to the previous category's items.
        var id = tab.tag as String
        Log.e("NEWBKID",id)
        cateId = id
        page = 1
        postDate()
    }
}
