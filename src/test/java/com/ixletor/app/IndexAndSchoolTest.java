/*
 * Robolectric tests that drive the sub-index, category tab, international program and school
 * screens through their lists, taps and pull-to-refresh. Each screen is launched with start, which
 * packs string extras into an Intent and runs the activity through setup. Row counts, taps and
 * launch checks come from the helpers imported from CourseAndFindTest. pullsFail swaps the OkGo
 * HTTP client for the one from TestSupport.network(OFFLINE) and sets the returned client back
 * after its checks. tabPage edits the shared category endpoint inside try/finally, so later tests
 * see the original data.
 */
package com.ixletor.app;

import static com.ixletor.app.CourseAndFindTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixletor.app.app.bean.sindex.Content;
import com.ixletor.app.home.mvp.ui.main.activity.ContentDetailActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamTypeListActivity;
import com.ixletor.app.home.mvp.ui.word.activity.HomeWordActivity;
import com.ixletor.app.newmvp.activity.*;
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity;
import com.ixletor.app.newmvp.activity.schoollibrary.SchoolLibraryActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.function.IntSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class IndexAndSchoolTest {

    /**
     * Runs once before any test in the class, so every test here shares the same
     * TestSupport.server() setup.
     */
    @BeforeClass
    public static void api() {
        TestSupport.server();
    }

    /**
     * Extras are read as key/value pairs. For example, start(X, "title", "公共课", "id", "1") puts
     * two string extras. An odd count throws ArrayIndexOutOfBoundsException at extras[k + 1].
     * setup() drives the activity through create, start and resume before it is returned.
     */
    static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static SpringView spring(Activity a) {
        return a.findViewById(R.id.springview);
    }

    /** A refresh that fails puts the header away; a load of more that fails (where the screen pages) keeps page 1. */
    static void pullsFail(Activity a, IntSupplier page) {
        // The client that network returns is the one in use before going offline. It is set back
        // at the end so later steps reach the server again.
        OkHttpClient online = TestSupport.network(TestSupport.OFFLINE);
        spring(a).callFresh();
        TestSupport.settle();
        assertEquals(View.GONE, spring(a).getHeader().getVisibility());
        // A null supplier skips the load-more check, for screens that do not page, as subIndex
        // passes.
        if (page != null) {
            spring(a).getListener().onLoadmore();
            TestSupport.settle();
            assertEquals(1, page.getAsInt());
        }
        OkGo.getInstance().setOkHttpClient(online);
    }

    @Test
    public void subIndex() {
        ContentDetailActivity one = start(ContentDetailActivity.class, "title", "公共课", "id", "1");
        assertEquals(2, rows(one, R.id.sindex_rv, 2));
        assertTrue(TestSupport.texts(one).containsAll(List.of("报考指南", "英语二")));
        ContentDetailActivity a = start(ContentDetailActivity.class, "title", "同等学力", "id", "4");
        assertEquals(10, rows(a, R.id.sindex_rv, 10));
        assertTrue(a.findViewById(R.id.sindex_banner).isShown());
        assertTrue(TestSupport.texts(a).containsAll(List.of("同等学力", "研词通", "院校库", "展开")));
        // Row 9 toggles the grid. The first tap starts no screen and grows the list from 10 rows
        // to 11. After that, row 9 opens the exam type list, and row 10 folds the grid back to 10.
        assertNull(click(a, R.id.sindex_rv, 9));
        assertEquals(11, rows(a, R.id.sindex_rv, 11));
        opens(click(a, R.id.sindex_rv, 9), ExamTypeListActivity.class);
        assertNull(click(a, R.id.sindex_rv, 10));
        assertEquals(10, rows(a, R.id.sindex_rv, 10));
        opens(click(a, R.id.sindex_rv, 0), NewTabActivity.class, "newid", "1", "newtitle", "公共课", "atype", "");
        // The guide row passes its web address and title but no webtype, unlike the international
        // button.
        opens(click(a, R.id.sindex_rv, 4), WebViewActivity.class, "url", "https://app.example/h5/guide", "title", "报考指南");
        opens(click(a, R.id.sindex_rv, 7), HomeWordActivity.class);
        opens(click(a, R.id.sindex_rv, 8), SchoolLibraryActivity.class);
        assertEquals(6, rows(a, R.id.newhome_vp, 6));
        // Selecting tab 1 reloads the pager list, from 6 rows down to 5.
        assertNull(click(a, R.id.sindex_tab_layout, 1));
        assertEquals(5, rows(a, R.id.newhome_vp, 5));
        opens(click(a, R.id.newhome_vp, 1), SchoolClassActivity.class, "id", "2", "fragmenttype", "1", "videotype", "0");
        a.getListAdapter().addData(List.of(new Content("", "专业课", "30", "0", "0", List.of(), "无老师课程", "1")));
        assertNull(TestSupport.rebound(a.findViewById(R.id.newhome_vp)));
        pullsFail(a, null);
    }

    @Test
    public void tabPage() throws Exception {
        NewTabActivity a = start(NewTabActivity.class, "newid", "1", "newtitle", "公共课", "atype", "");
        // With an empty atype, the first tab lists 6 rows and the third tab 1, both unpaged.
        assertEquals(6, rows(a, R.id.recycle_view, 6));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(1, rows(a, R.id.recycle_view, 1));
        opens(click(a, R.id.recycle_view, 0), SchoolClassActivity.class, "id", "19", "fragmenttype", "1", "videotype", "0");
        // After a refresh the tab count must still be 3, so a reload may not append a second set
        // of tabs.
        spring(a).getListener().onRefresh();
        TestSupport.settle();
        assertEquals(3, tabs.getTabCount());
        a.getDataAdapter().addData(List.of(new com.ixletor.app.newmvp.bean.newtab.Content("", "专业课", "30", "0", "0", List.of(), "无老师课程", "1")));
        assertNull(TestSupport.rebound(a.findViewById(R.id.recycle_view)));
        // Only the title differs from screen a, yet 5 rows load instead of 6, so the title selects
        // the list.
        assertEquals(5, rows(start(NewTabActivity.class, "newid", "1", "newtitle", "免费好课", "atype", ""), R.id.recycle_view, 5));

        // With atype "1" the list pages: 10 rows at first, 20 after one load-more.
        NewTabActivity b = start(NewTabActivity.class, "newid", "1", "newtitle", "公共课", "atype", "1");
        assertEquals(10, rows(b, R.id.recycle_view, 10));
        // Lets the first page finish before load-more asks for the next, so the two pages add up
        // to 20.
        TestSupport.settle();
        spring(b).getListener().onLoadmore();
        assertEquals(20, rows(b, R.id.recycle_view, 20));
        ((TabLayout) b.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.settle();
        assertEquals(6, rows(b, R.id.recycle_view, 6));
        // This tab's rows pass fragmenttype 2, where the first screen's rows passed 1.
        opens(click(b, R.id.recycle_view, 1), SchoolClassActivity.class, "id", "5", "fragmenttype", "2", "videotype", "0");

        // A 全部 tab that is not the first is the one selected, and its list the one shown.
        JsonObject cates = TestSupport.endpoint("home.getCateList");
        // The deep copy leaves given untouched so it can be put back unchanged.
        JsonArray given = cates.getAsJsonArray("data"), moved = given.deepCopy();
        // Rotates the first category to the end, for example [A, B, C] becomes [B, C, A], which
        // moves 全部 off position 0.
        moved.add(moved.remove(0));
        cates.add("data", moved);
        try {
            NewTabActivity c = start(NewTabActivity.class, "newid", "1", "newtitle", "公共课", "atype", "1");
            TestSupport.settle();
            TabLayout t = c.findViewById(R.id.tab_layout);
            assertEquals("全部", t.getTabAt(t.getSelectedTabPosition()).getText().toString());
            assertEquals(10, rows(c, R.id.recycle_view, 10));
        } finally {
            // Restoring in finally keeps the shared endpoint intact for later tests even when an
            // assertion above fails.
            cates.add("data", given);
        }
    }

    @Test
    public void international() {
        NewInternationalActivity a = start(NewInternationalActivity.class, "id", "1", "title", "国际硕士");
        assertEquals(5, rows(a, R.id.ni_school_rv, 5));
        assertTrue(TestSupport.texts(a).containsAll(List.of("国际硕士", "项目介绍", "北京大学", "学费:8万元")));
        assertTrue(a.findViewById(R.id.sindex_banner).isShown());
        // This button passes webtype "1" along with its address and title.
        opens(click(a, R.id.ni_button_rv, 1), WebViewActivity.class, "url", "https://app.example/h5/apply", "title", "申请条件", "webtype", "1");
        opens(click(a, R.id.ni_school_rv, 0), NewSchoolDetailActivity.class, "id", "1", "title", "北京大学");
        // A load-more with no further rows turns the footer off and keeps the 5 rows.
        spring(a).getListener().onLoadmore();
        TestSupport.settle();
        assertFalse(spring(a).isEnableFooter());
        assertEquals(5, rows(a, R.id.ni_school_rv, 5));
        pullsFail(a, a::getPage);
        // A reply with an empty body leaves the list as it was.
        OkHttpClient online = TestSupport.network(TestSupport.EMPTY);
        spring(a).getListener().onRefresh();
        TestSupport.settle();
        assertEquals(5, rows(a, R.id.ni_school_rv, 5));
        // Restores the client that was in use before the empty replies.
        OkGo.getInstance().setOkHttpClient(online);
        // Program id 2 shows a single button and a different label, so the buttons follow the
        // program.
        NewInternationalActivity b = start(NewInternationalActivity.class, "id", "2", "title", "项目二");
        assertEquals(1, rows(b, R.id.ni_button_rv, 1));
        assertTrue(TestSupport.texts(b).contains("合作办学"));
    }

    @Test
    public void schoolPageAndNews() {
        NewSchoolDetailActivity a = start(NewSchoolDetailActivity.class, "id", "1", "title", "北京大学");
        assertEquals(2, rows(a, R.id.ns_yuanxiao_rv, 2));
        assertTrue(TestSupport.texts(a).containsAll(List.of("北京大学", "北京市海淀区", "共3个专业", "金融", "王老师", "2021考研报名时间公布")));
        // The teacher row starts no activity. It opens a dialog whose window text carries the
        // teacher's WeChat id.
        assertNull(click(a, R.id.ns_teacher_rv, 0));
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信号：kaoyan_t1"));
        opens(click(a, R.id.ns_yuanxiao_rv, 0), SchoolNewsActivity.class, "newsid", "1");
        pullsFail(a, a::getPage);
        // After the failed pulls, load-more ends the list: the footer goes off and 2 rows stay.
        spring(a).getListener().onLoadmore();
        TestSupport.settle();
        assertFalse(spring(a).isEnableFooter());
        assertEquals(2, rows(a, R.id.ns_yuanxiao_rv, 2));
        // A successful refresh turns the footer back on.
        spring(a).getListener().onRefresh();
        TestSupport.settle();
        assertTrue(spring(a).isEnableFooter());

        SchoolNewsActivity n = start(SchoolNewsActivity.class, "newsid", "1");
        // The article body is polled with waitFor before the title and date are read.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(n).toString().contains("请考生及时关注官方通知")));
        assertTrue(TestSupport.texts(n).containsAll(List.of("2021考研报名时间公布", "2020-10-02")));
    }
}
