/*
 * Sets the layout and loads MainFragment as the root of fl_container on a first start only. After
 * a restore the fragment system brings the fragment back itself, so loading it again would stack a
 * second copy.
 */
package com.ixletor.app.home.mvp.ui.main2.activity;

import android.os.Bundle;

import com.ixletor.app.R;
import com.ixletor.app.home.mvp.ui.main2.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 启动页: hosts the MainFragment with the five tabs.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance(null));
        }
    }
}
