/*
 * Two-page screen, schools and majors, where a radio group and a view pager drive each other.
 * Checking a radio button restyles both buttons and moves the pager. Selecting a page checks the
 * matching button, which re-enters onCheckedChanged and asks for the page that is already current.
 * Page order in init must match the indices 0 and 1 used in both callbacks.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixletor.app.app.bean.FragmentBean;
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter;
import com.ixletor.app.newmvp.base.BaseActivity;
import com.ixletor.app.newmvp.fragment.school.SchoolLibFragment;
import com.ixletor.app.R;

import java.util.ArrayList;

public class SchoolLibraryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.school_radiogroup)
    RadioGroup schoolRadiogroup;
    @BindView(R.id.school_radiobutton_school)
    RadioButton schoolRadiobuttonSchool;
    @BindView(R.id.school_radiobutton_professional)
    RadioButton schoolRadiobuttonProfessional;
    @BindView(R.id.school_viewpager)
    ViewPager schoolViewpager;

    @Override
    public void init() {
        setTitle("院校库");
        // The listener is registered before the first button is checked, so that initial check
        // applies the tab styles and page 0 through onCheckedChanged.
        schoolRadiogroup.setOnCheckedChangeListener(this);
        ArrayList<FragmentBean> list = new ArrayList<>();

        // Pages 0 and 1 receive 0 and 1 respectively, matching the positions handled in
        // onCheckedChanged and onPageSelected.
        list.add(new FragmentBean("学校", SchoolLibFragment.newInstance(0)));
        list.add(new FragmentBean("专业", SchoolLibFragment.newInstance(1)));
        VPFragmentAdapter homeVpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        schoolViewpager.setAdapter(homeVpFragmentAdapter);
        // With two pages the limit is 1, so the page not in view is kept alive and not recreated
        // when the user switches.
        schoolViewpager.setOffscreenPageLimit(list.size() - 1);
        schoolViewpager.addOnPageChangeListener(this);
        schoolRadiobuttonSchool.setChecked(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_schoollib;
    }

    @OnClick(R.id.toolbar_back_image)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id is ignored, such as the -1 a cleared group reports.
        switch (checkedId) {
            case R.id.school_radiobutton_professional:
                // One button gets the selected style and the other the normal one, so exactly one
                // tab looks active.
                schoolRadiobuttonSchool.setTextAppearance(R.style.TabLayoutTextNormal);
                schoolRadiobuttonProfessional.setTextAppearance(R.style.TabLayoutTextStyle);
                schoolViewpager.setCurrentItem(1);
                break;
            case R.id.school_radiobutton_school:
                schoolRadiobuttonSchool.setTextAppearance(R.style.TabLayoutTextStyle);
                schoolRadiobuttonProfessional.setTextAppearance(R.style.TabLayoutTextNormal);
                schoolViewpager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 are ignored. Checking the button calls back into
        // onCheckedChanged, whose setCurrentItem targets the page just selected.
        if (position == 0) {
            schoolRadiobuttonSchool.setChecked(true);
        } else if (position == 1) {
            schoolRadiobuttonProfessional.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
