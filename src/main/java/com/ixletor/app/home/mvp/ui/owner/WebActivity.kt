package com.ixletor.app.home.mvp.ui.owner

import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixletor.app.R
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean

/**
 * A web page: the "url" extra in a WebView under the "title" extra.
 */
open class WebActivity : BaseActivity<BaseHttpBean>() {

    override fun getLayoutID(): Int {
        return R.layout.activity_web
    }

    override fun init() {
        title = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Links open inside this WebView rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
