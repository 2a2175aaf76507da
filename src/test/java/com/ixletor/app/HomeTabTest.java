/*
 * Robolectric tests of the home tab of MainActivity against the served home.index data. They cover
 * shown texts and list sizes, the countdown digits after a refresh, clicks that need login, the
 * consult popup, and routing of banner and link clicks through NewHomeFragment.startFragment.
 * main() waits for the counter text, then home() finds NewHomeFragment as a child of MainFragment.
 * Two tests edit the served JSON in place and restore it in finally, so later loads see the
 * default values again.
 */
package com.ixletor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.lecture.fragment.*;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main.activity.*;
import com.ixletor.app.home.mvp.ui.main.fragment.NewHomeFragment;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;
import com.ixletor.app.home.mvp.ui.main2.fragment.MainFragment;
import com.ixletor.app.home.mvp.ui.more.mall.framgent.MallFragment;
import com.ixletor.app.home.mvp.ui.organization.fragment.OrganizationListFragment;
import com.ixletor.app.home.mvp.ui.owner.WebActivity;
import com.ixletor.app.home.mvp.ui.search.fragment.SearchMainFragment;
import com.ixletor.app.home.mvp.ui.word.activity.HomeWordActivity;
import com.ixletor.app.newmvp.activity.*;
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by start(), which each test calls first.
     */
    MainActivity a;
    NewHomeFragment home;

    @BeforeClass
    public static void api() {
        TestSupport.server();
    }

    /**
     * The data object of the home.index response; the refresh helper relies on edits made here
     * showing up in the next home load.
     */
    static JsonObject homeData() throws Exception {
        return TestSupport.endpoint("home.index").getAsJsonObject("data");
    }

    static MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView t = a.findViewById(R.id.newhome_jinri);
        assertTrue(TestSupport.waitFor(() -> t.getText().length() > 0));
        return a;
    }

    static NewHomeFragment home(MainActivity a) {
        // Both fragments are found by tags equal to their class names, so this works only while
        // they are added with those tags.
        Fragment main = a.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return (NewHomeFragment) main.getChildFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
    }

    void start() throws Exception {
        a = main();
        home = home(a);
    }

    String text(int id) {
        TextView v = a.findViewById(id);
        // Null for a hidden view, so tests can assert which digit boxes are shown.
        return v.isShown() ? v.getText().toString() : null;
    }

    void click(int rv, int pos) {
        row(a.findViewById(rv), pos);
    }

    static void row(View v, int pos) {
        // Laying out first creates the view holders; findViewHolderForAdapterPosition returns null
        // for a row that was never laid out.
        lay(v);
        ((RecyclerView) v).findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    static void lay(View v) {
        // The width is exactly 1080 px and the height is unspecified, so the view measures to its
        // full content height and rows are not cut off by a screen-sized height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    static Intent next() {
        // Reads from the application shadow, so it sees starts made through any of the app's
        // contexts. Each call takes one recorded Intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent opened(Class<?> c) {
        Intent i = next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Sets count_down in the served data, empties the counter text and triggers a pull refresh. It
     * then waits for the text to be refilled, so the digits reflect the new value before the
     * caller checks them.
     */
    void refresh(int countDown) throws Exception {
        homeData().addProperty("count_down", countDown);
        ((TextView) a.findViewById(R.id.newhome_jinri)).setText("");
        ((SpringView) a.findViewById(R.id.new_springview)).callFresh();
        assertTrue(TestSupport.waitFor(() -> text(R.id.newhome_jinri).length() > 0));
    }

    List<String> digits() {
        // The three digit boxes: count_down 86 shows as 8, 6 and a hidden third; 100 shows as 1,
        // 0, 0; and 0 shows as 0 alone.
        return Arrays.asList(text(R.id.home_study_n1), text(R.id.home_study_n2), text(R.id.home_study_n3));
    }

    @Test
    public void homeShowsDataAndRefreshes() throws Exception {
        start();
        lay(a.getWindow().getDecorView());
        List<String> t = TestSupport.texts(a);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("今日我的排行：未上榜      正在与1268名学员并肩作战",
                "免费课程", "择校指导", "考研英语", "考研政治", "2h", "2021考研报名时间公布", "考研英语词汇精讲", "免费", "29.9")));
        assertEquals(Arrays.asList("8", "6", null), digits());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.home_gongjuxiang_rv)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.home_kecheng_rv)).getAdapter().getItemCount());
        assertEquals(4, ((ViewPager) ((ViewGroup) a.findViewById(R.id.bannert)).getChildAt(0)).getAdapter().getCount());
        try {
            refresh(100);
            assertEquals(Arrays.asList("1", "0", "0"), digits());
            // After a refresh each list still has exactly one decoration, so reloading must not
            // stack another one.
            assertEquals(1, ((RecyclerView) a.findViewById(R.id.home_gongjuxiang_rv)).getItemDecorationCount());
            assertEquals(1, ((RecyclerView) a.findViewById(R.id.home_gonglue_rv)).getItemDecorationCount());
            refresh(0);
            assertEquals(Arrays.asList("0", null, null), digits());
        } finally {
            // Restores the default 86 whatever the outcome, since later loads read the same data.
            homeData().addProperty("count_down", 86);
        }
    }

    @Test
    public void clicksNeedLoginThenOpenScreens() throws Exception {
        start();
        // Signed out, a course row and the practice image open the login screen. After signIn the
        // same kinds of click reach their real targets.
        click(R.id.home_kecheng_rv, 0);
        opened(LoginActivity.class);
        a.findViewById(R.id.home_lianxi_img1).performClick();
        opened(LoginActivity.class);
        TestSupport.signIn();
        click(R.id.home_lianxi_rv, 1);
        Intent i = opened(DanCiActivity.class);
        // The two extras are concatenated so one assert checks both.
        assertEquals("考研政治2", i.getStringExtra("title") + i.getStringExtra("id"));
        click(R.id.home_rv, 0);
        assertEquals("1", opened(NewCourseListActivity.class).getStringExtra("hometype"));
        click(R.id.home_rv, 2);
        i = opened(WebActivity.class);
        assertEquals("考研资料https://app.example/h5/docs", i.getStringExtra("title") + i.getStringExtra("url"));
        click(R.id.home_gonglue_rv, 0);
        assertEquals("1", opened(SchoolNewsActivity.class).getStringExtra("newsid"));
        click(R.id.home_gongjuxiang_rv, 2);
        i = opened(NewDirectoryListActivity.class);
        assertEquals("考试指南3", i.getStringExtra("title") + i.getStringExtra("cate_id"));
        click(R.id.home_kecheng_rv, 1);
        assertEquals("2", opened(SchoolClassActivity.class).getStringExtra("id"));
        a.findViewById(R.id.home_lianxi_img1).performClick();
        opened(HomeWordActivity.class);
        a.findViewById(R.id.home_lianxi_img3).performClick();
        assertEquals("https://app.example/h5/retest", opened(WebActivity.class).getStringExtra("url"));
    }

    PopupWindow pop() {
        a.findViewById(R.id.home_zixun).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Matches a plain toast text or a custom toast whose view holds the text in
     * android.R.id.message, polling until either appears.
     */
    static boolean toasted(String s) {
        return TestSupport.waitFor(() -> ShadowToast.showedToast(s) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && s.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText())));
    }

    @Test
    public void consultPopup() throws Exception {
        start();
        PopupWindow p = pop();
        View v = p.getContentView();
        assertEquals(Arrays.asList("在线咨询", "电话号: 400-000-0000", "微信号: kaoyan_service"), TestSupport.texts(v));
        v.findViewById(R.id.home_zixun_telonclick).performClick();
        assertEquals("tel:400-000-0000", next().getDataString());
        // Choosing call dismisses the popup, so pop() opens it again before each further action.
        assertFalse(p.isShowing());
        pop().getContentView().findViewById(R.id.home_zixun_wxonclick).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kaoyan_service", cm.getPrimaryClip().getItemAt(0).getText().toString());
        pop().getContentView().findViewById(R.id.home_zixun_hhonclick).performClick();
        assertTrue(toasted("进入H5"));
        p = pop();
        p.getContentView().findViewById(R.id.outView).performClick();
        assertFalse(p.isShowing());
        JsonObject s = homeData().getAsJsonObject("service_data");
        try {
            // With an empty wxchat value loaded by the refresh, copying must show the not-found
            // toast instead.
            s.addProperty("wxchat", "");
            refresh(86);
            pop().getContentView().findViewById(R.id.home_zixun_wxonclick).performClick();
            assertTrue(toasted("未查到微信号"));
        } finally {
            s.addProperty("wxchat", "kaoyan_service");
        }
    }

    static Fragment top(MainActivity a) {
        TestSupport.waitFor(() -> true);
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one just opened.
        return f.get(f.size() - 1);
    }

    @Test
    public void bannerLinks() throws Exception {
        start();
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.bannert)).getChildAt(0);
        // Clicking the first banner page opens CourseDetailsFragment inside the activity instead
        // of starting an activity.
        pager.getChildAt(0).performClick();
        assertTrue(top(a) instanceof CourseDetailsFragment);
        // startFragment routes by link. Empty or http links open WebActivity, app/news/0 opens the
        // news list and app/news/<id> one article, and app/school/<id> opens a school page. The
        // table below maps the other app/ links to fragments, where 0 mostly selects a list and a
        // number its details.
        home.startFragment("", "t", null);
        opened(WebActivity.class);
        home.startFragment("http://x.example/a", "t", null);
        assertEquals("http://x.example/a", opened(WebActivity.class).getStringExtra("url"));
        home.startFragment("app/news/0", "t", null);
        opened(NewDirectoryListActivity.class);
        home.startFragment("app/news/3", "t", null);
        assertEquals("3", opened(SchoolNewsActivity.class).getStringExtra("newsid"));
        home.startFragment("app/school/2", "院校", null);
        Intent i = opened(NewSchoolDetailActivity.class);
        assertEquals("2院校", i.getStringExtra("id") + i.getStringExtra("title"));
        Object[][] frags = {{"app/course/0", SearchMainFragment.class}, {"app/live/5", CourseDetailsFragment.class},
                {"app/mall/0", MallFragment.class}, {"app/teacher/0", LecturerListFragment.class},
                {"app/teacher/2", LecturerDetailsFragment.class}, {"app/school/0", OrganizationListFragment.class}};
        for (Object[] f : frags) {
            home.startFragment((String) f[0], "t", null);
            // The link is passed as the assertion message, so a failure names the route.
            assertEquals(f[0].toString(), f[1], top(a).getClass());
        }
        // An unknown section, or a link without an id, must neither add a fragment nor start an
        // activity.
        int n = a.getSupportFragmentManager().getFragments().size();
        home.startFragment("app/foo/1", "t", null);
        home.startFragment("app/course", "t", null); // no id
        assertEquals(n, a.getSupportFragmentManager().getFragments().size());
        assertNull(next());
    }
}
