/*
 * Screen that takes a "title" and an "id" from its starting Intent and shows the title. It posts
 * the id to the exams index endpoint and fills the screen from the parsed DanCiBean: four
 * counters, a banner of ads and a grid of categories. Tapping a category opens NewZhangJieActivity
 * or ExamActivity depending on its title. The four fixed images each open ExamOwnerMainActivity on
 * a different tab. The loading progress is hidden when the request ends, whether it succeeded or
 * failed.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.MApplication
import com.ixletor.app.app.utils.M
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamOwnerMainActivity
import com.ixletor.app.home.mvp.view.GlideImageLoader
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.danci.AdData
import com.ixletor.app.newmvp.httpbean.danci.CateData
import com.ixletor.app.newmvp.httpbean.danci.DanCiBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import okhttp3.Response

class DanCiActivity : BaseActivity<BaseHttpBean>() {

    /**
     * Shared by init's click listener and onSuccess, which replaces its data. Each cell loads
     * middle_ids3 with Glide and shows title. Both item and helper are force-unwrapped, so a null
     * would throw here.
     */
    private val dataAdapter = object : BaseQuickAdapter<CateData, BaseViewHolder>(R.layout.item_home_btn) {
        override fun convert(helper: BaseViewHolder?, item: CateData?) {
            Glide.with(mContext).load(item!!.middle_ids3).into(helper!!.getView<ImageView>(R.id.item_home_img))
            helper.setText(R.id.item_home_tv, item.title)
        }
    }
    /**
     * Assigned in init before their listeners are attached, so they must not be read before init
     * runs.
     */
    lateinit var imgcc1: ImageView
    lateinit var imgcc2: ImageView
    lateinit var imgcc3: ImageView
    lateinit var imgcc4: ImageView

    override fun init() {
        val title = intent.getStringExtra("title")
        val id = intent.getStringExtra("id")
        setTitle(title)
        imgcc1 = findViewById(R.id.danci_cc1)
        imgcc2 = findViewById(R.id.danci_cc2)
        imgcc3 = findViewById(R.id.danci_cc3)
        imgcc4 = findViewById(R.id.danci_cc4)
        // The banner is only configured here; images, titles and start() come later in onSuccess,
        // once ads are known.
        findViewById<Banner>(R.id.danci_banner)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(GlideImageLoader())
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(GlideImageLoader())
        // The request is asynchronous. The click listener below is attached afterwards, but it
        // reads dataAdapter.data only when a cell is tapped.
        postDate(id)
        dataAdapter.setOnItemClickListener { adapter, view, i ->
            val item = dataAdapter.data[i]
            val id = item!!.id
            val title = item.title
            // Routing depends on an exact title match. The same id goes under "id" to
            // NewZhangJieActivity, but under "cate_id", together with the title and zhengti "1",
            // to ExamActivity.
            when (item.title) {
                "章节练习" -> {
                    val intent = Intent(mContext, NewZhangJieActivity::class.java)
                    intent.putExtra("id", id)
                    startActivity(intent)
                }
                else -> {
                    val intent = Intent(mContext, ExamActivity::class.java)
                    intent.putExtra("cate_id", id)
                    intent.putExtra("title", title)
                    intent.putExtra("zhengti", "1")
                    startActivity(intent)
                }
            }
        }
        // The images map to tabs out of order: cc1 opens 2, cc2 opens 3, cc3 opens 0 and cc4 opens
        // 1.
        imgcc1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mContext, ExamOwnerMainActivity::class.java)
                intent.putExtra("tab", 2);
                startActivity(intent)
            }
        })
        imgcc2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mContext, ExamOwnerMainActivity::class.java)
                intent.putExtra("tab", 3);
                startActivity(intent)

            }
        })
        imgcc3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mContext, ExamOwnerMainActivity::class.java)
                intent.putExtra("tab", 0);
                startActivity(intent)

            }
        })
        imgcc4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mContext, ExamOwnerMainActivity::class.java)
                intent.putExtra("tab", 1);
                startActivity(intent)

            }
        })

    }

    /**
     * id comes straight from the Intent extra and may be null.
     */
    private fun postDate(id: String?) {
        try {
            M.getEncryptData(MApplication.getCodedLock(), M.getMapString("id", id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The id is sent as a form parameter and the token as the oauth-token header. The call is
        // tagged with this activity.
        OkGo.post<DanCiBean>("https://api.example/service/exams.examsIndex").params("id", id).headers("oauth-token", Utils.getNewAouthToken()).tag(this@DanCiActivity).execute(object : AbsCallback<DanCiBean>() {

            override fun convertResponse(response: Response?): DanCiBean? {
                // Returns null when the response has no body. Otherwise the body is read once as a
                // string, logged, then parsed with Gson.
                val body = response!!.body() ?: return null
                val string = body.string()
                Log.e("NEWHOME", string)
                return Gson().fromJson(string, DanCiBean::class.java)
            }

            override fun onError(response: com.lzy.okgo.model.Response<DanCiBean>?) {
                super.onError(response)
                mLoadingProgress.hide()
            }

            // onFinish hides the progress after either outcome, so the hide in onError runs a
            // second time on failure.
            override fun onFinish() {
                super.onFinish()
                mLoadingProgress.hide()
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<DanCiBean>) {
                Log.e("NEWCOURSE", "加载成功" + response)
                // Throws if convertResponse returned null.
                val body = response.body()!!
                val data = body.data
                findViewById<TextView>(R.id.danci_zongtishu).setText(data.question_count)
                // The remaining counters are turned into strings through templates before being
                // shown.
                findViewById<TextView>(R.id.danci_yizuo).text = "${data.do_count}"
                findViewById<TextView>(R.id.danci_cuoti).text = "${data.wrong_count}"
                findViewById<TextView>(R.id.danci_baifenbi).text = "${data.correct_rate}"
                val ad_data = data.ad_data
                // The banner is filled and started only when there is at least one ad. Otherwise
                // it keeps its settings but gets no images.
                if (ad_data != null && ad_data.isNotEmpty()) {
                    val titles = ArrayList<String>()
                    val imgs = ArrayList<String>()
                    // The two lists are built in step, so index n in each refers to the same ad.
                    for (ad: AdData in ad_data) {
                        imgs.add(ad.banner)
                        titles.add(ad.banner_title)
                    }
                    findViewById<Banner>(R.id.danci_banner).setImages(imgs)
                    findViewById<Banner>(R.id.danci_banner).setBannerTitles(titles)
                    findViewById<Banner>(R.id.danci_banner).start()
                    findViewById<Banner>(R.id.danci_banner).setOnBannerListener(object : OnBannerListener {
                        override fun OnBannerClick(position: Int) {

                        }
                    })
                }
                val cate_data = data.cate_data
                val danci_rv = findViewById<RecyclerView>(R.id.danci_rv)
                // The adapter is attached on every success. Its data is replaced only when
                // listIsNotEmpty(cate_data) holds, so an empty result leaves the earlier items in
                // place.
                danci_rv.setAdapter(dataAdapter)
                if (listIsNotEmpty(cate_data)) {
                    dataAdapter.setNewData(cate_data)
                }
            }
        })
    }

    /**
     * Layout resource for this screen. It must contain every view id looked up above.
     */
    override fun getLayoutID(): Int {
        return R.layout.activity_newdanci
    }
}
