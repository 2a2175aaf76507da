/*
 * Shows one school news item, whose id arrives in the "newsid" intent extra. init sets up the
 * status bar and back button, then postDate posts that id and parses the JSON reply into a
 * NewsBean. The title, time and summary go straight into their views. The HTML body is parsed on a
 * worker thread, using imageGetter to fetch each image, and the result is posted back to the UI
 * thread.
 */
package com.ixletor.app.newmvp.activity

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ixletor.app.R
import com.ixletor.app.app.utils.StatusTextUtils
import com.ixletor.app.app.utils.Utils
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.httpbean.newsbean.NewsBean
import com.google.gson.Gson
import com.jess.arms.utils.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback

import java.net.URL

import okhttp3.Response

class SchoolNewsActivity : BaseActivity<BaseHttpBean>() {
    override fun init() {
        StatusBarUtil.setTranslucentForImageViewInFragment(mContext, 0, null)
        StatusTextUtils.setLightStatusBar(mContext, true)
        // May be null if the extra is missing; the null is passed unchanged as the "id" parameter.
        val id = intent.getStringExtra("newsid")
        findViewById<LinearLayout>(R.id.newtab_fanhui).setOnClickListener {
            finish()
        }

        postDate(id)
    }

    fun postDate(newsid: String?) {
        OkGo.post<NewsBean>("https://api.example/service/news.schoolNewsInfo")
                .tag(this)
                .params("id", newsid)
                .execute(object : AbsCallback<NewsBean>() {
                    @Throws(Throwable::class)
                    override fun convertResponse(response: Response): NewsBean? {
                        // A response without a body gives a null bean, which onSuccess treats the
                        // same as missing data.
                        val body = response.body() ?: return null
                        // The body can be read only once, so the text is kept for both the log and
                        // the Gson parse.
                        val string = body.string()
                        Log.e("NEWFENLEI", string)
                        return Gson().fromJson<NewsBean>(string, NewsBean::class.java)
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<NewsBean>) {
                        // Nothing is shown when either the bean or its data is null.
                        val data = response.body()?.data
                        if (data != null) {
                            findViewById<TextView>(R.id.school_news_title).text = data.title
                            findViewById<TextView>(R.id.school_news_time).text = data.ctime
                            findViewById<TextView>(R.id.school_news_desc).text = data.desc
                            // Html parsing loads images synchronously, so it runs off the UI thread
                            Thread(Runnable {
                                val content: Spanned
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // From Android N onward, fromHtml needs an explicit mode flag;
                                    // legacy mode keeps the older block spacing.
                                    content = Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                                } else
                                    content = Html.fromHtml(data.text, imageGetter, null)
                                // The views may only be touched on the UI thread, so the parsed
                                // text is handed back there.
                                runOnUiThread { findViewById<TextView>(R.id.school_news_content).text = content }
                            }).start()


                        }
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<NewsBean>) {
                        super.onError(response)
                        // Both the error path and onFinish hide mLoadingProgress, so hide can run
                        // twice for one failed request.
                        mLoadingProgress.hide()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }
                })
    }


    override fun getLayoutID(): Int {
        return R.layout.activity_school_news
    }

    internal val imageGetter: Html.ImageGetter = object : Html.ImageGetter {
        override fun getDrawable(s: String): Drawable? {
            val drawable: Drawable
            // 这里返回的字符串实际就是html <img src="">标签里面的内容
            Log.e("网络图片", s)
            try {
                URL(s)
                // This blocks until Glide has loaded the image, which is why it must run on the
                // worker thread.
                drawable = Glide.with(this@SchoolNewsActivity).load(s).submit().get()
                // The bounds span the full display width. Their height comes from Utils.div of the
                // display width by the image's intrinsic width, fed with that image height into
                // Utils.mul.
                val width = Utils.div(windowManager.defaultDisplay.width.toDouble(), drawable.intrinsicWidth, 2)
                val height = Utils.mul(drawable.intrinsicHeight, width)
                drawable.setBounds(0, 0, windowManager.defaultDisplay.width, height.toInt())
                return drawable
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }
    }


}
