/*
 * Provides one page of the audio screen whose content is just its inflated layout; the activity
 * builds it through newInstance.
 */
package com.ixletor.app.newmvp.audio

import com.ixletor.app.R
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean

class AudioJiangJieFragment : BaseFragment<BaseHttpBean>() {
    override fun getLayoutId(): Int = R.layout.fragment_jiangjie

    /**
     * Empty, so no setup runs after the layout is shown.
     */
    override fun init() {

    }

    companion object {
        @JvmStatic
        fun newInstance() : AudioJiangJieFragment {
            return AudioJiangJieFragment()
        }
    }
}
