package com.ixletor.app.newmvp.base

/**
 * The common head of every server reply: code 1 is success, msg the server's message.
 */
open class BaseHttpBean {
    var code: Int = 0
    var msg: String? = null
}
