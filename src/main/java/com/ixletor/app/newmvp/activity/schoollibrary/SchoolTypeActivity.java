/*
 * Four-tab pager for one classification, with the id, type and title taken from the intent. Each
 * tab's SchoolTypeFragment receives the same type and classification id plus its own tab code. The
 * codes do not follow page order: pages 0 to 3 get codes 1, 2, 0 and 3.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixletor.app.R;
import com.ixletor.app.app.bean.FragmentBean;
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter;
import com.ixletor.app.newmvp.base.BaseActivity;
import com.ixletor.app.newmvp.fragment.school.SchoolTypeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SchoolTypeActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.projectPager)
    ViewPager viewPager;
    private int type;
    @Override
    public void init() {
        Intent intent = getIntent();
        String classifyId = intent.getStringExtra("id");
        // type defaults to 0 when the extra is absent.
        type = intent.getIntExtra("type",0);
        setTitle(getIntent().getStringExtra("title"));

        ArrayList<FragmentBean> list = new ArrayList<>();
        // The second argument is the tab code. Swapping these lines changes tab order but not
        // which code each title uses.
        list.add(new FragmentBean("招生简章", SchoolTypeFragment.newInstance(type,1,classifyId)));
        list.add(new FragmentBean("院校资讯", SchoolTypeFragment.newInstance(type,2,classifyId)));
        list.add(new FragmentBean("院校社群", SchoolTypeFragment.newInstance(type,0,classifyId)));
        list.add(new FragmentBean("课程辅导", SchoolTypeFragment.newInstance(type,3,classifyId)));
        VPFragmentAdapter homeVpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(homeVpFragmentAdapter);
        // With four pages the limit is 3, so every tab stays loaded once created.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Scrollable mode lets the four titles overflow horizontally. setupWithViewPager takes the
        // tab titles from the adapter.
        tabs.setupWithViewPager(viewPager);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_school_type;
    }
}
