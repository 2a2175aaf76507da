/*
 * Three callbacks, each handed one string: mobile, h5url or wxnum.
 */
package com.ixletor.app.app.listener

interface ZiXunListener {
    fun onTel(mobile: String)
    fun onHuiHua(h5url: String)
    fun onWx(wxnum: String)
}
