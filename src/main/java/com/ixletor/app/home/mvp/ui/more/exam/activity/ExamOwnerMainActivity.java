/*
 * Sets the layout and, on a first start only, loads ExamOwnerMainFragment at the page given by the
 * tab extra, which is 0 when absent. After a restore the fragment system recreates the fragment
 * instead.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.os.Bundle;

import com.ixletor.app.R;
import com.ixletor.app.home.mvp.ui.more.exam.fragment.ExamOwnerMainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 我的题库: hosts ExamOwnerMainFragment on the "tab" extra's page.
 */
public class ExamOwnerMainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_owner_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ExamOwnerMainFragment.newInstance(getIntent().getIntExtra("tab", 0)));
        }
    }
}
