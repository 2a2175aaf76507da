package com.ixletor.app.home.mvp.ui.main2.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixletor.app.R;
import com.ixletor.app.home.mvp.ui.main2.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 启动页: hosts the single MainFragment with the five tabs.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            MainFragment mainFragment = MainFragment.newInstance(null);
            // MainFragment is one shared instance: an earlier MainActivity that is still alive
            // gives it up, with the pages started over it, before this one loads it.
            if (mainFragment.isAdded()) {
                mainFragment.getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mainFragment.getFragmentManager().beginTransaction().remove(mainFragment).commitNowAllowingStateLoss();
            }
            loadRootFragment(R.id.fl_container, mainFragment);
        }
    }
}
