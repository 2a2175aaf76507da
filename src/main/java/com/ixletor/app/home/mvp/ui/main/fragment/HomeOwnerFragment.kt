/*
 * Drives the profile tab. init wires four entries. Login opens LoginActivity. Courses and
 * collections go through the parent MainFragment's startBrotherFragment. The question bank opens
 * ExamOwnerMainActivity on tab 0. showUser reads the saved login from preferences and shows either
 * the name or the login entry. It runs from init, onResume and each time the tab is shown again,
 * so a login made on another screen appears without rebuilding the view.
 */
package com.ixletor.app.home.mvp.ui.main.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixletor.app.R
import com.ixletor.app.app.utils.PreferenceUtil
import com.ixletor.app.home.mvp.ui.course.fragment.CourseOwnerMainFragment
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity
import com.ixletor.app.home.mvp.ui.main2.fragment.MainFragment
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamOwnerMainActivity
import com.ixletor.app.home.mvp.ui.owner.collect.CollectMainFragment
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean

/**
 * 我的: the signed-in user's name or a login entry, and the entries to my courses, my collections
 * and my question bank.
 */
class HomeOwnerFragment : BaseFragment<BaseHttpBean>() {

    companion object {
        @JvmStatic
        fun newInstance() = HomeOwnerFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_owner
    }

    override fun init() {
        mRootView.findViewById<View>(R.id.owner_login).setOnClickListener {
            startActivity(Intent(mContext, LoginActivity::class.java))
        }
        // The cast requires the parent fragment to be a MainFragment and throws otherwise; the
        // same holds for the collection entry below.
        mRootView.findViewById<View>(R.id.owner_course).setOnClickListener {
            (parentFragment as MainFragment).startBrotherFragment(CourseOwnerMainFragment.newInstance())
        }
        mRootView.findViewById<View>(R.id.owner_collect).setOnClickListener {
            (parentFragment as MainFragment).startBrotherFragment(CollectMainFragment.newInstance())
        }
        mRootView.findViewById<View>(R.id.owner_exam).setOnClickListener {
            // The tab extra is what ExamOwnerMainActivity passes on to
            // ExamOwnerMainFragment.newInstance, with 0 as the first page.
            startActivity(Intent(mContext, ExamOwnerMainActivity::class.java).putExtra("tab", 0))
        }
        showUser()
    }

    // Back from the login screen the tab resumes; switching tabs shows it again.
    override fun onResume() {
        super.onResume()
        showUser()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showUser()
        }
    }

    private fun showUser() {
        // Without a view there is nothing to update, so the call returns early.
        val view = view ?: return
        val preferenceUtil = PreferenceUtil.getInstance(mContext)
        val name = view.findViewById<TextView>(R.id.owner_name)
        if (preferenceUtil.isLogin) {
            val trueName = preferenceUtil.getString("user_truename", "")
            // The saved true name wins. When it is empty, the saved phone is shown in its place.
            name.text = if (TextUtils.isEmpty(trueName)) preferenceUtil.getString("user_phone", "") else trueName
            name.visibility = View.VISIBLE
            view.findViewById<View>(R.id.owner_login).visibility = View.GONE
        } else {
            name.visibility = View.GONE
            view.findViewById<View>(R.id.owner_login).visibility = View.VISIBLE
        }
    }
}
