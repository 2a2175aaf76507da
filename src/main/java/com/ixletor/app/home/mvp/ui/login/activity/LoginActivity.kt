/*
 * Signs a user in from two text fields. login trims both fields and stops with a toast when one is
 * empty, then shows the progress dialog and posts them. convertResponse hands back the whole JSON
 * reply, and onSuccess acts only on code 1. onFinish hides the dialog after success and after
 * error alike.
 */
package com.ixletor.app.home.mvp.ui.login.activity

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixletor.app.R
import com.ixletor.app.app.utils.PreferenceUtil
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.http.ZYConsts
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * 登录: account and password go to user.login; the token and the user's phone and name are
 * stored, then the screen closes.
 */
class LoginActivity : BaseActivity<BaseHttpBean>() {

    override fun getLayoutID(): Int {
        return R.layout.activity_login
    }

    override fun init() {
        title = "登录"
        findViewById<Button>(R.id.login_btn).setOnClickListener { login() }
    }

    private fun login() {
        val account = findViewById<EditText>(R.id.login_account).text.toString().trim()
        val password = findViewById<EditText>(R.id.login_password).text.toString().trim()
        // Trimming first means a field of only spaces counts as empty. The password is checked
        // only once an account is present, so one toast shows at a time.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        // Shown before the request; the only hide is in onFinish below.
        mLoadingProgress.show()
        OkGo.post<JsonObject>(ZYConsts.API_URL + "/service/user.login").tag(this)
            .params("login", account)
            .params("password", password)
            .execute(object : AbsCallback<JsonObject>() {
                override fun convertResponse(response: okhttp3.Response): JsonObject? {
                    val body = response.body() ?: return null
                    return JsonParser().parse(body.string()).asJsonObject
                }

                override fun onSuccess(response: Response<JsonObject>) {
                    val json = response.body() ?: return
                    // Any code other than 1 toasts the server's msg and keeps the screen open with
                    // nothing saved.
                    if (json.get("code").asInt != 1) {
                        Toast.makeText(this@LoginActivity, json.get("msg").asString, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The keys written here are the ones HomeOwnerFragment reads back:
                    // user_truename first, and user_phone when the name is empty.
                    val data = json.getAsJsonObject("data")
                    val preference = PreferenceUtil.getInstance(this@LoginActivity)
                    preference.saveString("oauth_token", data.get("oauth_token").asString)
                    preference.saveString("user_phone", data.get("phone").asString)
                    preference.saveString("user_truename", data.get("truename").asString)
                    Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                // A failed request keeps the user on the screen with a generic retry toast; the
                // progress dialog is still hidden in onFinish.
                override fun onError(response: Response<JsonObject>) {
                    super.onError(response)
                    Toast.makeText(this@LoginActivity, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {
                    super.onFinish()
                    mLoadingProgress.hide()
                }
            })
    }
}
