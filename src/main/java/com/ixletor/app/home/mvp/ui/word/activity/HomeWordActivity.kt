/*
 * Shows NewDanCiFragment as the root fragment inside fl_container of the activity_main layout.
 */
package com.ixletor.app.home.mvp.ui.word.activity

import android.os.Bundle
import com.ixletor.app.R
import com.ixletor.app.home.mvp.ui.main.fragment.NewDanCiFragment
import me.yokeyword.fragmentation.SupportActivity

/**
 * 研词通: the word (单词) screen, NewDanCiFragment on its own.
 */
class HomeWordActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores the fragment itself, so it is loaded only
        // when there is no saved state.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, NewDanCiFragment.newInstance())
        }
    }
}
