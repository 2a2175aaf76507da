/*
 * Sets up a screen with a back control and three swipeable pages: titled fragments go into a list
 * that feeds a pager adapter, and the tab strip is then linked to that pager.
 */
package com.ixletor.app.newmvp.audio

import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.ixletor.app.R
import com.ixletor.app.app.bean.FragmentBean
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter
import com.ixletor.app.newmvp.base.BaseActivity
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.google.android.material.tabs.TabLayout

class AudioActivity : BaseActivity<BaseHttpBean>() {
    override fun getLayoutID(): Int = R.layout.activity_audio

    override fun init() {
        findViewById<RelativeLayout>(R.id.audio_back).setOnClickListener{ finish() }

        // List order fixes the order of both the pages and the tabs.
        val fs = arrayListOf<FragmentBean>()
        fs.add(FragmentBean("推荐",AudioTuiJianFragment.newInstance()))
        fs.add(FragmentBean("讲解",AudioJiangJieFragment.newInstance()))
        fs.add(FragmentBean("文稿",AudioWenGaoFragment.newInstance()))

        findViewById<ViewPager>(R.id.audio_vp).adapter = VPFragmentAdapter(supportFragmentManager,fs)

        // With three pages this is 2, so every page stays alive from any position.
        findViewById<ViewPager>(R.id.audio_vp).offscreenPageLimit = fs.size - 1

        findViewById<TabLayout>(R.id.audio_tab).setupWithViewPager(findViewById<ViewPager>(R.id.audio_vp))
    }

}
