/*
 * Hosts the app's five main pages under one bottom tab bar and switches between them. onCreateView
 * builds the bar through initView. onActivityCreated then either creates the five pages and loads
 * them as root children, or finds the existing ones again when a NewHomeFragment child is already
 * present. Tab positions equal the indices of mFragments, so the bar's listener indexes the array
 * directly to show one page and hide the previous one. The middle tab needs a stored oauth_token,
 * and a back press closes the activity only when it comes within two seconds of the previous one.
 */
package com.ixletor.app.home.mvp.ui.main2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixletor.app.R;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main.fragment.HomeOwnerFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewCourseFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewDanCiFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewFindFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewHomeFragment;
import com.ixletor.app.widget.BottomBar;
import com.ixletor.app.widget.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面
 */

public class MainFragment extends SupportFragment{
    /**
     * Tab positions serve both as BottomBarTab positions and as indices into mFragments, so they
     * must stay 0 to 4 in the bar's order.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;

    /**
     * The tab listener reads this array, so its entries stay null until onActivityCreated fills
     * them.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    private BottomBar mBottomBar;

    private static final int REQ_MSG = 10;

    /**
     * Window for the second back press: after a first press at 10000 ms, a second at 11500 ms
     * exits, while one at 12500 ms only restarts the timer and shows the hint again.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press only
     * shows the hint.
     */
    private long TOUCH_TIME = 0;


    /**
     * Each call makes a new instance whose arguments hold only "newsId".
     */
    public static MainFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("newsId", uid);
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments().getString("newsId");
        // An existing NewHomeFragment child means the fragment manager restored the pages, so they
        // are looked up and reused rather than added a second time.
        SupportFragment firstFragment = findChildFragment(NewHomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = NewHomeFragment.newInstance();
            mFragments[SECOND] = NewCourseFragment.newInstance();
            mFragments[THIRD] = NewDanCiFragment.newInstance();
            mFragments[FOUR] = NewFindFragment.newInstance();
            mFragments[FIVE] = HomeOwnerFragment.newInstance();

            // Adds all five pages into R.id.content in one call, showing FIRST and hiding the
            // rest.
            loadMultipleRootFragment(R.id.content, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR],
                    mFragments[FIVE]);
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(NewCourseFragment.class);
            mFragments[THIRD] = findChildFragment(NewDanCiFragment.class);
            mFragments[FOUR] = findChildFragment(NewFindFragment.class);
            mFragments[FIVE] = findChildFragment(HomeOwnerFragment.class);
            // The bar marks the restored page that is shown.
            for (int i = SECOND; i <= FIVE; i++) {
                if (!mFragments[i].isHidden()) {
                    mBottomBar.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Pushes a course detail page for the given id on top of this fragment; the other arguments
     * are fixed values.
     */
    public void starClassDetailsFragment(String id) {
        start(CourseDetailsFragment.newInstance(id,"0","",null,false,1));
    }

    private void initView(View view) {
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        // Tabs are added in position order; the third tab has no title and takes 70 instead of 22
        // as its last argument.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.selector_home_bottom_drawable_home, getResources().getString(R.string.home), FIRST,22))
                .addItem(new BottomBarTab(_mActivity, R.drawable.selector_home_bottom_drawable_course, getResources().getString(R.string.course), SECOND,22))
                .addItem(new BottomBarTab(_mActivity, R.drawable.selector_home_bottom_drawable_more, "", THIRD,70))
                .addItem(new BottomBarTab(_mActivity, R.drawable.selector_home_bottom_drawable_chat, getResources().getString(R.string.find), FOUR,22))
                .addItem(new BottomBarTab(_mActivity, R.drawable.selector_home_bottom_drawable_owner, getResources().getString(R.string.owner), FIVE,22));

       mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
           @Override
           public void onTabSelected(int position, int prePosition) {
               String token = PreferenceUtil.getInstance(_mActivity).getString("oauth_token", null);
                // Selecting the middle tab with no stored token opens login and moves the bar to
                // the last tab, without showing the middle page.
                if(position == THIRD && TextUtils.isEmpty(token)){
                    startActivity(new Intent(_mActivity,LoginActivity.class));
                    mBottomBar.setCurrentItem(FIVE);
                    showHideFragment(mFragments[FIVE], mFragments[FIVE]);
                    return;
                }

               // position and prePosition index mFragments directly, so this shows the chosen page
               // and hides the one being left.
               showHideFragment(mFragments[position], mFragments[prePosition]);
           }

           @Override
           public void onTabUnselected(int position) {
           }

           @Override
           public void onTabReselected(int position) {

           }
       });
    }

    /**
     * Lets other code change the selected tab through the bar rather than by touching mFragments.
     */
    public void setCurrentItem(int item) {
        mBottomBar.setCurrentItem(item);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Starts the target from this host fragment, so a child page can open a screen on the host's
     * stack instead of inside its own container.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    @Override
    public boolean onBackPressedSupport() {

        // Both branches return true, so every back press is consumed here and the page stack is
        // not popped; only a timed second press finishes the activity.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
