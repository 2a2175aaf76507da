package com.ixletor.app.newmvp.activity

import com.ixletor.app.home.mvp.ui.owner.WebActivity

/**
 * The same web page as WebActivity ("url", "title").
 */
class WebViewActivity : WebActivity()
