/*
 * Builds the home screen. It sets up a pull-to-refresh container and an image carousel, loads one
 * home payload over HTTP, and spreads that payload across a header line, a countdown, up to three
 * promo images, a consult button, the carousel and four item lists. fetchData must run first,
 * because it assigns springView and mBanner, which postHttp's callbacks use; it then sends the
 * first request, and each pull-down sends another. The adapters are fields, so each reply replaces
 * their data in place. Most taps first check for a stored oauth_token, and carousel links are
 * routed by startFragment to a web page or an in-app screen.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.addis.aliplayer.utils.ToastUtils
import com.ixletor.app.R
import com.ixletor.app.app.listener.ZiXunListener
import com.ixletor.app.app.popupwindow.HomeZiXunPop
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.app.utils.PreferenceUtil
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment
import com.ixletor.app.home.mvp.ui.lecture.fragment.LecturerDetailsFragment
import com.ixletor.app.home.mvp.ui.lecture.fragment.LecturerListFragment
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity
import com.ixletor.app.home.mvp.ui.main.activity.DanCiActivity
import com.ixletor.app.home.mvp.ui.main.activity.NewCourseListActivity
import com.ixletor.app.home.mvp.ui.main2.fragment.MainFragment
import com.ixletor.app.home.mvp.ui.more.mall.framgent.MallFragment
import com.ixletor.app.home.mvp.ui.organization.fragment.OrganizationListFragment
import com.ixletor.app.home.mvp.ui.owner.WebActivity
import com.ixletor.app.home.mvp.ui.search.fragment.SearchMainFragment
import com.ixletor.app.home.mvp.ui.word.activity.HomeWordActivity
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.activity.NewDirectoryListActivity
import com.ixletor.app.newmvp.activity.NewSchoolDetailActivity
import com.ixletor.app.newmvp.activity.SchoolNewsActivity
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newhome.FindButton
import com.ixletor.app.newmvp.httpbean.newhome.HomeButton
import com.ixletor.app.newmvp.httpbean.newhome.NewHomeBean
import com.ixletor.app.newmvp.httpbean.newhome.SubjectButton
import com.ixletor.app.newmvp.httpbean.newhome.TopicData
import com.ixletor.app.newmvp.httpbean.newhome.VideoData
import com.ixletor.app.widget.RecycleViewDivider
import com.ixletor.app.widget.decoration.SpacesItemDecoration
import com.google.gson.Gson
import com.jess.arms.utils.DeviceUtils
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

/**
 * Overrides the init, fetchData and getLayoutId hooks of BaseFragment, whose mRootView, mContext,
 * _mActivity, mLoadingProgress and launchActivity it relies on.
 */
class NewHomeFragment : BaseFragment<BaseHttpBean>() {
    /**
     * Assigned in fetchData. The request's error and finish callbacks and the consult popup's
     * anchor all use it, so fetchData must run before them.
     */
    lateinit var springView: SpringView
    /**
     * Assigned and styled once in fetchData. Each successful reply gives it new images, titles and
     * a new click listener.
     */
    lateinit var mBanner:Banner
    /**
     * Course cards for the home_kecheng_rv list. The same adapter is kept for the fragment's life,
     * and each reply swaps its data.
     */
    private val freeVideoDataDataAdapter =
        object : BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.item_newcourse2) {
            override fun convert(helper: BaseViewHolder, item: VideoData) {
                GlideLoaderUtil.LoadRoundImage(
                    mContext,
                    item.cover,
                    helper.getView(R.id.item_newcourse2_img)
                )
                helper.setText(R.id.item_newcourse2_title, item.title)
                // The price string is parsed as a double. For example, "19.90" shows "19.9" with
                // the paid suffix, and "0" shows the free label with the enrolled suffix.
                val suffix = if (item.price.toDouble() != 0.0) "已购" else "人已报名"
                helper.setText(
                    R.id.item_newcourse2_price,
                    if (item.price.toDouble() != 0.0) item.price.toDouble()
                        .toString() else "免费"
                )
                // The count mark from the server is shown as-is, with the suffix picked above
                // appended.
                helper.setText(R.id.item_newcourse2_num, item.video_order_count_mark + suffix)
            }
        }

    /**
     * Guide or topic rows. Each row binds a rounded image and a title, and a tap opens the news
     * screen with the row's id.
     */
    private val ggAdapter = object :BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.item_homegonglue){
        override fun convert(helper: BaseViewHolder, item: TopicData) {
            GlideLoaderUtil.LoadRoundImage(helper.itemView.context,item.image,helper.getView<ImageView>(R.id.item_homegg_img))
            helper.setText(R.id.item_homegg_tv,item.title)
        }
    }
    /**
     * Tool tiles that show only a rounded image from middle_ids. A tap opens a directory list by
     * the tile's id.
     */
    private val ssAdapter = object :BaseQuickAdapter<FindButton, BaseViewHolder>(R.layout.item_shensuo){
        override fun convert(helper: BaseViewHolder, item: FindButton) {
            GlideLoaderUtil.LoadRoundImage(helper.itemView.context,item.middle_ids,helper.getView<ImageView>(R.id.ss_img))
        }
    }

    /**
     * Setup is fully delegated, so init and fetchData share one path.
     */
    override fun init() {
        fetchData()
    }
    /**
     * Home shortcut buttons, loaded from middle_ids3 with plain Glide (no rounding).
     */
    private val dataAdapter = object :BaseQuickAdapter<HomeButton, BaseViewHolder>(R.layout.item_home_btn){
        override fun convert(helper: BaseViewHolder, item: HomeButton) {
            Glide.with(mContext).load(item.middle_ids3).into(helper.getView<ImageView>(R.id.item_home_img))
            helper.setText(R.id.item_home_tv,item.title)
        }
    }

    /**
     * Uses the same row layout as dataAdapter but holds SubjectButton entries, and its taps open
     * DanCiActivity.
     */
    private val shuatiAdapter = object :
        BaseQuickAdapter<SubjectButton, BaseViewHolder>(R.layout.item_home_btn) {
        override fun convert(helper: BaseViewHolder, item: SubjectButton) {
            Glide.with(mContext).load(item.middle_ids3)
                .into(helper.getView<ImageView>(R.id.item_home_img))
            helper.setText(R.id.item_home_tv, item.title)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun fetchData() {
        super.fetchData()
        springView = mRootView.findViewById(R.id.new_springview)
        mBanner = mRootView.findViewById(R.id.bannert)

        springView.setType(SpringView.Type.FOLLOW)
        // Only a pull-down does work: it re-runs postHttp. The load-more hook is left empty.
        springView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                postHttp()
            }

            override fun onLoadmore() {
            }
        })
        // The footer is turned off, which matches the empty onLoadmore.
        springView.setEnableFooter(false)
        springView.setHeader(DefaultHeader(activity))


        // Circle indicators, centred, with 3000 ms between slides. Images and titles are supplied
        // later, by each reply.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setImageLoader(GlideImageLoader())
            .setDelayTime(3000)
            .setIndicatorGravity(BannerConfig.CENTER)
            .setImageLoader(GlideImageLoader())

        // The request is asynchronous, so the lists stay empty until onSuccess fills them.
        postHttp()
        // Login gate, repeated in every list handler below. A missing or empty token opens
        // LoginActivity with SkipToHome set to false, and nothing else happens for that tap.
        shuatiAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("oauth_token",null))) {
                launchActivity(Intent(mContext,LoginActivity::class.java).putExtra("SkipToHome",false))
                return@setOnItemClickListener
            }
            // The position indexes the adapter's current data, so after a refresh it refers to the
            // newest list.
            val bean = shuatiAdapter.data[position]
            val id = bean.id
            val title = bean.title
            var intent = Intent(activity, DanCiActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("id",id)
            startActivity(intent)
        }
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("oauth_token",null))) {
                launchActivity(Intent(mContext,LoginActivity::class.java).putExtra("SkipToHome",false))
                return@setOnItemClickListener
            }
            var bean = dataAdapter.data[position]
            // Only the button whose title equals this fixed label opens the native course list,
            // with hometype "1". Every other button opens its open_url in WebActivity.
            if(bean.title == "免费课程"){
                var intent = Intent(activity,NewCourseListActivity::class.java)
                intent.putExtra("id",bean.id)
                intent.putExtra("title",bean.title)
                intent.putExtra("hometype","1")
                startActivity(intent)
            }else{
                launchActivity(Intent(_mActivity, WebActivity::class.java)
                    .putExtra("url", bean.open_url)
                    .putExtra("title", bean.title))
            }

        }

        ggAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("oauth_token",null))) {
                launchActivity(Intent(mContext,LoginActivity::class.java).putExtra("SkipToHome",false))
                return@setOnItemClickListener
            }
            val item = ggAdapter.data[position]
            // The guide's id travels as the extra "newsid".
            launchActivity(Intent(_mActivity, SchoolNewsActivity::class.java).putExtra("newsid",item.id))

        }

        ssAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("oauth_token",null))) {
                launchActivity(Intent(mContext,LoginActivity::class.java).putExtra("SkipToHome",false))
                return@setOnItemClickListener
            }
            val item = ssAdapter.data[position]
            // Every tile opens the directory list under one fixed title, passing the tile's id as
            // the category.
            starActivity("考试指南",item.id)
        }

        freeVideoDataDataAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("oauth_token",null))) {
                launchActivity(Intent(mContext,LoginActivity::class.java).putExtra("SkipToHome",false))
                return@setOnItemClickListener
            }
            val item = freeVideoDataDataAdapter.data[position]
            // The fragmenttype and videotype extras are passed as the strings "2" and "0", not as
            // numbers.
            startActivity(Intent(mContext,SchoolClassActivity::class.java).putExtra("id",item.id).putExtra("fragmenttype","2").putExtra("videotype","0"))

        }



    }

    @SuppressLint("SetTextI18n")
    private fun postHttp() {
        OkGo.get<NewHomeBean>("https://app.example/service/home.index")
            .tag(this)
            .execute(object : AbsCallback<NewHomeBean>() {
                override fun onSuccess(response: Response<NewHomeBean>) {
                    Log.e("NEWHOME","加载成功"+response)
                    // If there is no parsed body, the method returns early and the screen keeps
                    // what an earlier reply drew.
                    val bean = response.body() ?: return
                    val online_count = bean.data.online_count
                    // The fragment's view must still exist when the reply arrives, since every
                    // lookup below goes through requireView.
                    var tv = requireView().findViewById<TextView>(R.id.newhome_jinri)
                    tv.text = "今日我的排行：未上榜      正在与"+online_count +"名学员并肩作战"

                    // Each list gets its new data and then has its adapter set again. Because the
                    // adapters are fields, it is the same instance every time.
                    dataAdapter.setNewData(bean.data.home_button)
                    requireView().findViewById<RecyclerView>(R.id.home_rv).adapter = dataAdapter

                    shuatiAdapter.setNewData(bean.data.subject_button)
                    requireView().findViewById<RecyclerView>(R.id.home_lianxi_rv).adapter = shuatiAdapter

                    // learn_time is optional. When it is absent, the text from an earlier reply
                    // stays. For example, time 25 and unit "min" show "25min".
                    var learnTime = bean.data.learn_time
                    if(learnTime != null){
                        var studyTime = requireView().findViewById<TextView>(R.id.home_study_time)
                        studyTime.text = learnTime.time.toString() + learnTime.unit
                    }

                    val count_down = bean.data.count_down
                    // The countdown is split into up to three digit views. For example, 365
                    // becomes 3/6/5, 42 becomes 4/2 and 7 stays 7. Above 999, the first view takes
                    // the extra digits, so 1234 becomes "12"/"3"/"4". Zero or less shows "0".
                    // The second and third digit views are hidden first and re-shown only when
                    // needed, so a refresh to a shorter number leaves no old digits visible.
                    requireView().findViewById<TextView>(R.id.home_study_n2).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.home_study_n3).visibility = View.GONE
                    if(count_down>0){
                        if (count_down >= 100){
                            requireView().findViewById<TextView>(R.id.home_study_n2).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.home_study_n3).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.home_study_n1).text = (count_down/100).toString()
                            requireView().findViewById<TextView>(R.id.home_study_n2).text = ((count_down%100)/10).toString()
                            requireView().findViewById<TextView>(R.id.home_study_n3).text = (count_down%10).toString()
                        }else if (count_down >= 10){
                            requireView().findViewById<TextView>(R.id.home_study_n2).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.home_study_n1).text = (count_down / 10).toString()
                            requireView().findViewById<TextView>(R.id.home_study_n2).text = (count_down % 10).toString()
                        }else {
                            requireView().findViewById<TextView>(R.id.home_study_n1).text = count_down.toString()
                        }
                    }else {
                        requireView().findViewById<TextView>(R.id.home_study_n1).text = "0"
                    }

                    // Ads are matched to three fixed image slots by position. Entries after the
                    // third are ignored, and if fewer arrive, the remaining slots keep their old
                    // image and listener.
                    val other_ad = bean.data.other_ad
                    for (index in other_ad.indices){
                        when(index){
                            0 ->{
                                Glide.with(mContext).load(other_ad[index].banner).into(requireView().findViewById<ImageView>(R.id.home_lianxi_img1))
                                // The first slot ignores the ad's URL. Based on isLogin rather
                                // than the token check, it opens the word screen or the login
                                // screen.
                                requireView().findViewById<ImageView>(R.id.home_lianxi_img1).setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(p0: View?) {
                                        if (PreferenceUtil.getInstance(_mActivity).isLogin) {
                                            launchActivity(Intent(activity, HomeWordActivity::class.java))
                                        } else {
                                            launchActivity(Intent(activity, LoginActivity::class.java))
                                        }
                                    }
                                })
                            }
                            1 ->{
                                Glide.with(mContext).load(other_ad[index].banner).into(requireView().findViewById<ImageView>(R.id.home_lianxi_img2))
                                requireView().findViewById<ImageView>(R.id.home_lianxi_img2).setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(p0: View?) {
                                        // The lambda captures index, so each slot reads its own
                                        // ad's URL and title when tapped.
                                        launchActivity(Intent(_mActivity, WebActivity::class.java)
                                            .putExtra("url", other_ad[index].bannerurl)
                                            .putExtra("title", other_ad[index].banner_title))
                                    }
                                })
                            }
                            2 ->{
                                Glide.with(mContext).load(other_ad[index].banner).into(requireView().findViewById<ImageView>(R.id.home_lianxi_img3))
                                requireView().findViewById<ImageView>(R.id.home_lianxi_img3).setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(p0: View?) {
                                        launchActivity(Intent(_mActivity, WebActivity::class.java)
                                            .putExtra("url", other_ad[index].bannerurl)
                                            .putExtra("title", other_ad[index].banner_title))
                                    }
                                })
                            }
                        }
                    }

                    val service_data = bean.data.service_data
                    // With null service_data, the consult button is not touched, so a listener set
                    // by an earlier reply stays active.
                    if(service_data != null){
                        requireView().findViewById<ImageButton>(R.id.home_zixun).setOnClickListener(object :View.OnClickListener{
                            override fun onClick(p0: View?) {
                                // The popup is anchored below springView and reports one of three
                                // choices through the listener.
                                HomeZiXunPop(activity as Activity,service_data,object :ZiXunListener{
                                    override fun onHuiHua(h5url: String) {
                                        // A non-empty H5 address only shows a toast here; nothing
                                        // is opened.
                                        if(!TextUtils.isEmpty(h5url)){
                                            com.blankj.utilcode.util.ToastUtils.showShort("进入H5")
                                        }
                                    }
                                    override fun onTel(mobile: String) {
                                        DeviceUtils.openDial(activity,mobile)
                                    }

                                    // An empty WeChat id shows a notice and stops. Otherwise the
                                    // id goes to copy.
                                    override fun onWx(wxnum: String) {
                                        if(TextUtils.isEmpty(wxnum)){
                                            com.blankj.utilcode.util.ToastUtils.showShort("未查到微信号")
                                            return
                                        }
                                        copy(wxnum)
                                    }
                                }).showPopAtDown(springView)
                            }
                        })
                    }

                    val home_ad = bean.data.home_ad
                    // Images and titles are filled in the same order, so the carousel's position
                    // maps straight back to home_ad.
                    val list_image = ArrayList<String>()
                    val list_title = ArrayList<String>()
                    for ( banner in home_ad){
                        list_image.add(banner.banner)
                        list_title.add(banner.banner_title)
                    }
                    mBanner.setImages(list_image)
                    mBanner.setBannerTitles(list_title)
                    mBanner.start()
                    // The listener is replaced on each reply and reads the home_ad list from that
                    // same reply.
                    mBanner.setOnBannerListener(object : OnBannerListener {
                        override fun OnBannerClick(position: Int) {
                            val url = home_ad[position].bannerurl
                            val bannerTitle = home_ad[position].banner_title
                            val bannerImage = home_ad[position].banner
                            // Routing by URL form is done in startFragment.
                            startFragment(url, bannerTitle, bannerImage)
                        }
                    })

                    requireView().findViewById<RecyclerView>(R.id.home_gongjuxiang_rv).adapter = ssAdapter

                    // The tool tiles take the full find_button list, replacing the previous tiles.
                    val rowList: List<FindButton> = bean.data.find_button
                    ssAdapter.setNewData(rowList)
                    // The decorations are added on the first reply only, so a refresh does not stack them.
                    if (requireView().findViewById<RecyclerView>(R.id.home_gongjuxiang_rv).itemDecorationCount == 0)
                    requireView().findViewById<RecyclerView>(R.id.home_gongjuxiang_rv).addItemDecoration(SpacesItemDecoration(Utils.dip2px(activity, 5F), Utils.dip2px(activity, 5F)))

                    requireView().findViewById<RecyclerView>(R.id.home_gonglue_rv).adapter =ggAdapter
                    if (requireView().findViewById<RecyclerView>(R.id.home_gonglue_rv).itemDecorationCount == 0)
                    requireView().findViewById<RecyclerView>(R.id.home_gonglue_rv).addItemDecoration(
                        RecycleViewDivider(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            1, Color.parseColor("#E8E8E8"), 0,0, 1
                        )
                    )
                    // Guide rows come from topic_data and course cards from video_data, and each
                    // list replaces its earlier contents.
                    val topic_data = bean.data.topic_data
                    ggAdapter.setNewData(topic_data)

                    requireView().findViewById<RecyclerView>(R.id.home_kecheng_rv).adapter =freeVideoDataDataAdapter
                    val video_data = bean.data.video_data
                    freeVideoDataDataAdapter.setNewData(video_data)

                }

                // Reads the body as a string once, logs the whole text, and parses it with Gson
                // into NewHomeBean. With no body, it returns null, which onSuccess then drops.
                override fun convertResponse(response: okhttp3.Response?): NewHomeBean? {
                    val data = response!!.body()
                    if (data != null) {
                        val s = data.string()

                        Log.e("NEWHOME",s)
                        return Gson().fromJson(s, NewHomeBean::class.java)
                    }
                    return null
                }
                // Hides the progress indicator and ends the refresh animation, so a failed
                // pull-down does not leave the header spinning.
                override fun onError(response: Response<NewHomeBean>) {
                    super.onError(response)
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                }
                // Repeats the same two steps as onError after the request ends, whether it
                // succeeded or failed.
                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                    springView.onFinishFreshAndLoad()
                }
            })

    }

    /**
     * Puts the id on the clipboard as plain text labelled "Label" and shows a toast asking the
     * user to add it in WeChat. It needs the fragment to be attached, since it goes through
     * context!!.
     */
    fun copy(weChatNum: String?) {
        val clipboardManager =
            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", weChatNum)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.show(context, "微信号已复制，前往微信添加")
    }

    fun startFragment(url: String?, title: String?, bannerImage: String?) {
        if (TextUtils.isEmpty(url) || url!!.startsWith("http://") || url.startsWith("https://")) {
            launchActivity(
                Intent(_mActivity, WebActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .putExtra("bannerImage", bannerImage)
                    .putExtra("homeBanner", 1)
            )
            return
        }
        // In-app link: segment 1 names the target, segment 2 its id ("0" opens the list); only
        // "mall" needs no id
        val ss =
            url.split("/")
        // && binds tighter than ||. This means one segment always stops here, and two segments
        // stop unless the second is "mall". For example, "x/mall" passes and "x/teacher" returns.
        if (ss.size < 2 || ss.size < 3 && ss[1] != "mall") {
            return
        }
        // Example: "x/course/15" gives ["x","course","15"] and opens course details for id 15 with
        // type "1", while "x/course/0" opens search on tab 1. Live links use type "2" and tab 2.
        // Every branch except school details and news needs parentFragment to be a MainFragment.
        // An unknown target does nothing.
        when (ss[1]) {
            "course" -> if (ss[2] == "0") {
                (parentFragment as MainFragment).startBrotherFragment(SearchMainFragment.newInstance(1, "", true, 0))
            } else {
                (parentFragment as MainFragment).startBrotherFragment(CourseDetailsFragment.newInstance(ss[2], "1", "", null, false, 0))
            }
            "live" -> if (ss[2] == "0") {
                (parentFragment as MainFragment).startBrotherFragment(SearchMainFragment.newInstance(2, "", true, 0))
            } else {
                (parentFragment as MainFragment).startBrotherFragment(CourseDetailsFragment.newInstance(ss[2], "2", "", null, false, 0))
            }
            "mall" -> (parentFragment as MainFragment).startBrotherFragment(MallFragment.newInstance())
            "teacher" -> if (ss[2] == "0") {
                (parentFragment as MainFragment).startBrotherFragment(LecturerListFragment.newInstance())
            } else {
                (parentFragment as MainFragment).startBrotherFragment(LecturerDetailsFragment.newInstance(ss[2]))
            }
            "school" -> if (ss[2] == "0") {
                (parentFragment as MainFragment).startBrotherFragment(OrganizationListFragment.newInstance())
            } else {
                // School details are opened as an activity rather than a sibling fragment, and
                // they carry the banner title.
                launchActivity(Intent(_mActivity, NewSchoolDetailActivity::class.java).putExtra("id", ss[2]).putExtra("title", title))
            }
            "news" -> if (ss[2] == "0") {
                // Both news branches open activities, so they do not depend on the parent
                // fragment.
                launchActivity(Intent(_mActivity, NewDirectoryListActivity::class.java))
            } else {
                launchActivity(Intent(_mActivity, SchoolNewsActivity::class.java).putExtra("newsid", ss[2]))
            }
            else -> {
            }
        }
    }
    /**
     * Opens the directory list filtered by cate_id under the given title. It is used by the tool
     * tiles.
     */
    private fun starActivity(title: String, cate_id: String?) {
        val intent = Intent(mContext, NewDirectoryListActivity::class.java)
        intent.putExtra("cate_id", cate_id)
        intent.putExtra("title", title)
        startActivity(intent)
    }
    /**
     * The layout must contain every view id this class looks up, because each lookup goes through
     * findViewById.
     */
    override fun getLayoutId(): Int = R.layout.fragment_newhome

    companion object {

        /**
         * Takes no arguments, so every instance gets its content from the home request alone.
         */
        @JvmStatic
        fun newInstance() = NewHomeFragment()
    }
}
