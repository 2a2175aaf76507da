/*
 * Robolectric tests of the course tab, the course list screen, the find tab, and the course and
 * web pages, all fed by the server from TestSupport. The helpers poll a RecyclerView until its
 * adapter holds enough rows, then force a layout so the wanted row exists. They click that row,
 * read the Intent Robolectric recorded, and check its target class and string extras. Each test
 * builds fresh activities; the only shared state is the server started once per class.
 */
package com.ixletor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletor.app.home.mvp.ui.main.activity.NewCourseListActivity;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;
import com.ixletor.app.home.mvp.ui.owner.WebActivity;
import com.ixletor.app.newmvp.activity.WebViewActivity;
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseAndFindTest {

    @BeforeClass
    public static void api() {
        TestSupport.server();
    }

    /**
     * Asserts that the adapter reaches at least n items while waitFor polls, then returns the
     * actual count so callers can also assert an exact size.
     */
    static int rows(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n));
        return rv.getAdapter().getItemCount();
    }

    static Intent click(Activity a, int id, int pos) {
        RecyclerView rv = a.findViewById(id);
        rows(a, id, pos + 1);
        // A fixed 1000×20000 px exact layout makes the RecyclerView bind enough children for
        // findViewByPosition to find pos. Without this measure and layout there are no children
        // and the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        rv.getLayoutManager().findViewByPosition(pos).performClick();
        // Null when the click started nothing; opens then fails on i.getComponent().
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The extras come as key/value pairs: index 0 is a key, index 1 its expected value, and so on.
     * getStringExtra gives null for a missing key, so an expected "" fails when the key is absent.
     */
    static void opens(Intent i, Class<?> c, String... extras) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], i.getStringExtra(extras[k]));
        }
    }

    /**
     * Clicks child n of the bottom bar, so n is the tab's index in layout order; 1 is the course
     * tab and 3 the find tab.
     */
    static MainActivity tab(int n) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottomBar)).getChildAt(n).performClick();
        return a;
    }

    @Test
    public void courseTab() {
        MainActivity a = tab(1);
        rows(a, R.id.newcourse_rv2, 4);
        List<String> t = TestSupport.texts(a);
        assertTrue(t.containsAll(List.of("全部课程", "同等学力", "考研英语词汇精讲", "免费", "29.9", "热门好课")));
        // hometype must be present as an empty string, not left out.
        opens(click(a, R.id.newcourse_rv0, 4), NewCourseListActivity.class, "id", "4", "title", "同等学力", "hometype", "");
        opens(click(a, R.id.newcourse_rv1, 2), SchoolClassActivity.class, "id", "3", "fragmenttype", "2", "videotype", "0");
        opens(click(a, R.id.newcourse_rv2, 1), SchoolClassActivity.class, "id", "2");
    }

    static NewCourseListActivity list(String hometype) {
        Intent i = new Intent().putExtra("id", "0").putExtra("title", "全部课程").putExtra("hometype", hometype);
        return Robolectric.buildActivity(NewCourseListActivity.class, i).setup().get();
    }

    @Test
    public void courseListPagesAndOpensCourse() {
        NewCourseListActivity a = list(null);
        assertTrue(TestSupport.texts(a).contains("全部课程"));
        // The first page holds 20 rows. onLoadmore appends the next page, which here adds one row
        // to make 21, while newcourse_rv1 keeps its 3 rows.
        assertEquals(20, rows(a, R.id.courselist_rv2, 20));
        assertEquals(3, rows(a, R.id.newcourse_rv1, 3));
        ((SpringView) a.findViewById(R.id.new_springview)).getListener().onLoadmore();
        assertEquals(21, rows(a, R.id.courselist_rv2, 21));
        assertEquals(3, rows(a, R.id.newcourse_rv1, 3));
        opens(click(a, R.id.courselist_rv2, 20), SchoolClassActivity.class, "id", "21", "videotype", "0");
        opens(click(a, R.id.newcourse_rv1, 0), SchoolClassActivity.class, "id", "1");
        ((SpringView) a.findViewById(R.id.new_springview)).getListener().onRefresh();
        // onRefresh reloads from the first page, so the count drops back to 20 instead of growing.
        assertTrue(TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.courselist_rv2)).getAdapter().getItemCount() == 20));
    }

    @Test
    public void freeCourseListShowsOnlyFree() {
        // With hometype "1" the lists hold 2 and 14 rows instead of 3 and 20, and no text may end
        // in 已购.
        NewCourseListActivity a = list("1");
        assertEquals(2, rows(a, R.id.newcourse_rv1, 2));
        assertEquals(14, rows(a, R.id.courselist_rv2, 14));
        List<String> t = TestSupport.texts(a);
        assertTrue(t.contains("免费") && t.stream().noneMatch(s -> s.endsWith("已购")));
    }

    @Test
    public void findTab() {
        MainActivity a = tab(3);
        rows(a, R.id.newfind_rv1, 20);
        assertTrue(TestSupport.texts(a).containsAll(List.of("考研英语词汇精讲", "免费", "29.9")));
        a.findViewById(R.id.new_find_iv2).performClick();
        opens(shadowOf(a).getNextStartedActivity(), WebActivity.class, "url", "https://app.example/h5/live", "title", "备考直播");
        opens(click(a, R.id.newfind_rv1, 2), SchoolClassActivity.class, "id", "3", "fragmenttype", "2", "videotype", "0");
    }

    @Test
    public void coursePageAndWebPages() {
        Intent i = new Intent().putExtra("id", "3").putExtra("fragmenttype", "2").putExtra("videotype", "0");
        SchoolClassActivity a = Robolectric.buildActivity(SchoolClassActivity.class, i).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(a).containsAll(List.of("管理类联考数学入门", "¥29.90", "课时:9节"))));
        // WebViewActivity is assigned as a WebActivity, so it must extend it. Both must show the
        // title extra and load the url extra unchanged into web_view.
        for (Class<? extends WebActivity> c : List.of(WebActivity.class, WebViewActivity.class)) {
            Intent w = new Intent().putExtra("url", "https://app.example/h5/guide").putExtra("title", "报考指南");
            WebActivity web = Robolectric.buildActivity(c, w).setup().get();
            assertTrue(TestSupport.texts(web).contains("报考指南"));
            assertEquals("https://app.example/h5/guide", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
