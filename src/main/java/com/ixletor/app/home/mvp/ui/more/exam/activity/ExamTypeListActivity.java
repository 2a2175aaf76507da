package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixletor.app.R;
import com.ixletor.app.home.mvp.ui.more.exam.fragment.ExamTypeListFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 题库分类: hosts ExamTypeListFragment for the "cate_id" extra (none = every type).
 */
public class ExamTypeListActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_type_list);
        ((TextView) findViewById(R.id.toolbar_title)).setText("题库");
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            ExamTypeListFragment fragment = ExamTypeListFragment.newInstance(getIntent().getStringExtra("cate_id"));
            // Not a ViewPager page: marked visible so it fetches once its view is ready.
            fragment.setUserVisibleHint(true);
            loadRootFragment(R.id.fl_container, fragment);
        }
    }
}
