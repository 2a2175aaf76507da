/*
 * Robolectric tests for the school library, the school type pages, the news and regulation detail
 * screens, the audio encyclopedia and the course list. The API server is started once, before any
 * test. Each test builds or hosts a screen and polls the main looper with waitFor until the
 * fetched data shows. It then clicks rows or buttons and checks the Intent the app started. build,
 * host and page get screens and pager pages ready, while next takes the started intents one at a
 * time, so each click is read with its own next call.
 */
package com.ixletor.app;

import static com.ixletor.app.MineAndAlbumTest.row;
import static com.ixletor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixletor.app.app.bean.FragmentBean;
import com.ixletor.app.app.bean.sindex.Content;
import com.ixletor.app.app.bean.sindex.Teacher;
import com.ixletor.app.home.mvp.ui.main.fragment.NewBaiKeFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.ContentListFragment;
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter;
import com.ixletor.app.newmvp.activity.school.*;
import com.ixletor.app.newmvp.activity.schoollibrary.*;
import com.ixletor.app.newmvp.audio.AudioActivity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import me.yokeyword.fragmentation.*;

@RunWith(RobolectricTestRunner.class)
public class SchoolAndAudioTest {
    @BeforeClass
    public static void api() {
        // Runs before any activity exists, because the app takes the server's api.url when it
        // starts.
        server();
    }

    /**
     * Extras come as name, value pairs of strings. An odd count throws
     * ArrayIndexOutOfBoundsException when it reads the missing value of the last name.
     */
    static <T extends Activity> ActivityController<T> build(Class<T> c, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i);
    }

    // Nothing in the app creates these fragments: a bare SupportActivity hosts them.
    static SupportActivity host(Fragment f) {
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        a.loadRootFragment(android.R.id.content, (ISupportFragment) f);
        waitFor(() -> f.getView() != null);
        return a;
    }

    // A pager's page, held by the activity or by the fragment that shows the pager.
    static <T extends View> T page(Activity a, int pager, int i, int id) {
        // FragmentPagerAdapter gives a page this tag when item ids are positions. For example,
        // pager id P and page 1 give "android:switcher:P:1".
        String tag = "android:switcher:" + pager + ":" + i;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        // The activity's own manager is searched first, then each top fragment's child manager.
        // The first match is kept, and later hosts cannot replace it.
        for (Fragment host : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            f = f != null ? f : host.getChildFragmentManager().findFragmentByTag(tag);
        }
        // Null while the page or its view is not yet made, so callers poll this inside waitFor
        // rather than assert it once.
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    static Intent next(Activity a) {
        // Robolectric removes the intent it returns, so a second call gets the next started
        // activity or null.
        return shadowOf(a.getApplication()).getNextStartedActivity();
    }

    static void library(Activity a) {
        int vp = R.id.school_viewpager, rv = R.id.school_lib_rv;
        // The page must exist before texts can read it, which is why both checks sit in one
        // condition.
        assertTrue(waitFor(() -> page(a, vp, 0, rv) != null && texts(page(a, vp, 0, rv)).contains("北京大学")));
        a.findViewById(R.id.school_radiobutton_professional).performClick();
        assertTrue(waitFor(() -> texts(page(a, vp, 1, rv)).contains("国际贸易")));
        ((ViewPager) a.findViewById(vp)).setCurrentItem(0);
        // Moving the pager back to page 0 must check the school radio button again, so the button
        // and the pager stay in step both ways.
        assertTrue(((RadioButton) a.findViewById(R.id.school_radiobutton_school)).isChecked());
        row(page(a, vp, 0, rv), 0).performClick(); // 北京地区, not a leaf
        assertNull(next(a));
        row(page(a, vp, 0, rv), 1).performClick();
        Intent i = next(a);
        assertEquals(SchoolTypeActivity.class.getName(), i.getComponent().getClassName());
        // The three extras are joined into one string so a failure shows all of them together. The
        // expected values are id "11", type 0 and title 北京大学.
        assertEquals("11 0 北京大学", i.getStringExtra("id") + " " + i.getIntExtra("type", -1) + " " + i.getStringExtra("title"));
    }

    @Test
    public void schoolLibrary() {
        // The same checks run once in the activity and once with the fragment alone in a bare
        // host.
        library(build(SchoolLibraryActivity.class).setup().get());
        Fragment f = SchoolLibrayFragment.newInstance();
        SupportActivity h = host(f);
        library(h);
        // Its view made again (detached, then attached): the new pager shows the pages.
        h.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        h.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        assertTrue(waitFor(() -> page(h, R.id.school_viewpager, 0, R.id.school_lib_rv) != null
                && texts(page(h, R.id.school_viewpager, 0, R.id.school_lib_rv)).contains("北京大学")));
    }

    @Test
    public void schoolTypePages() {
        Activity a = Robolectric.buildActivity(SchoolTypeActivity.class, new Intent().putExtra("id", "11").putExtra("type", 0).putExtra("title", "北京大学")).setup().get();
        ViewPager vp = a.findViewById(R.id.projectPager);
        // null marks page 2, where a row click starts nothing. String.valueOf(null) gives "null",
        // and a class gives "class " plus its name, which is what the assertion builds from the
        // intent.
        Class<?>[] opens = {SchoolRegulationInfoDetailsActivity.class, SchoolInformationDetailsActivity.class, null, SchoolClassActivity.class};
        String[] first = {"北京大学工商管理硕士（MBA）招生简章", "2021考研报名时间公布", "北大考研交流群", "考研英语词汇精讲"};
        for (int p = 0; p < 4; p++) {
            vp.setCurrentItem(p);
            RecyclerView rv = page(a, R.id.projectPager, p, R.id.school_type_rv);
            // The lambda below needs an effectively final value, and p changes each pass, so the
            // title is copied first.
            String title = first[p];
            assertTrue(waitFor(() -> texts(rv).contains(title)));
            row(rv, 0).performClick();
            Intent i = next(a);
            // Because next removes the intent, each page's check sees only the intent from its own
            // click.
            assertEquals(String.valueOf(opens[p]), i == null ? "null" : "class " + i.getComponent().getClassName());
        }
    }

    @Test
    public void schoolNewsAndRegulationShare() {
        // Only create() runs, so the data request has not begun and the share button has nothing
        // to share yet.
        ActivityController<SchoolInformationDetailsActivity> c = build(SchoolInformationDetailsActivity.class, "id", "1", "title", "资讯").create();
        Activity a = c.get();
        a.findViewById(R.id.toolbar_right_text).performClick(); // before the data
        // A share click before the data arrives must start no activity.
        assertNull(next(a));
        c.start().resume().visible();
        assertTrue(waitFor(() -> texts(a).containsAll(List.of("2021考研报名时间公布", "发布时间：2020-10-02", "阅读量：113"))));
        a.findViewById(R.id.toolbar_right_text).performClick();
        // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent send = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the article title, a newline, then that article's share URL.
        assertEquals("2021考研报名时间公布\nhttps://share.example/news/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
        Activity b = build(SchoolRegulationInfoDetailsActivity.class, "id", "1", "title", "简章").setup().get();
        assertTrue(waitFor(() -> texts(b).containsAll(List.of("北京大学 工商管理硕士（MBA）", "学制：2年", "学费：9万元", "方式：非全日制", "地点：北京市海淀区"))));
        b.findViewById(R.id.toolbar_right_text).performClick();
        send = next(b).getParcelableExtra(Intent.EXTRA_INTENT);
        // Regulation pages share their heading as the subject.
        assertEquals("北京大学 工商管理硕士（MBA）", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void audioEncyclopedia() {
        SupportActivity a = host(NewBaiKeFragment.newInstance());
        RecyclerView audio = a.findViewById(R.id.newbk_qbrv);
        TabLayout tabs = a.findViewById(R.id.newbk_tab_layout);
        SpringView sv = a.findViewById(R.id.springview);
        assertTrue(waitFor(() -> tabs.getTabCount() > 0));
        // Waits until no HTTP call has run for 300 ms, so the first load is over before the
        // refresh.
        settle();
        sv.callFresh();
        settle();
        // The refresh header must be hidden again once the refresh finishes.
        assertEquals(View.GONE, sv.getHeader().getVisibility());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.newbk_jjrv)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.newbi_imgrv)).getAdapter().getItemCount());
        // The first page fills 20 rows, and loading more must append 1 row, giving 21.
        assertEquals(20, audio.getAdapter().getItemCount());
        sv.getListener().onLoadmore(); // page 2 appends
        assertTrue(waitFor(() -> audio.getAdapter().getItemCount() == 21));
        tabs.getTabAt(1).select();
        // Choosing another tab replaces the list rather than adding to it, so no row of the first
        // tab remains.
        assertTrue(waitFor(() -> texts(audio).contains("政治知识点速听") && !texts(audio).contains("考研英语每日一句")));
        sv.getListener().onLoadmore(); // page 2 is empty
        // An empty next page turns the footer off, and the count stays at 4.
        assertTrue(waitFor(() -> !sv.isEnableFooter()));
        assertEquals(4, audio.getAdapter().getItemCount());
        assertEquals(3, tabs.getTabCount());
        row(audio, 0).performClick();
        // The intent started by the row click is used to build AudioActivity, whose shown texts
        // must include the three tab names.
        assertTrue(texts(Robolectric.buildActivity(AudioActivity.class, next(a)).setup().get()).containsAll(List.of("推荐", "讲解", "文稿")));
    }

    @Test
    public void contentList() {
        ArrayList<Content> list = new ArrayList<>();
        // The second row has no teachers and a price of "0". Its texts become 专业课, the title,
        // 共有213人在学习, then 免费, so index 3 holds the price text.
        list.add(new Content("", "公共课", "3", "87", "29.9", List.of(new Teacher("", "1", "", "王老师")), "管理类联考数学入门", "1"));
        list.add(new Content("", "专业课", "19", "213", "0", List.of(), "考研择校直播课", "3"));
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // The pager is built by hand with the projectPager id, because page tags, and so the
        // fragment's lookup, depend on the pager id.
        ViewPager vp = new ViewPager(a);
        vp.setId(R.id.projectPager);
        a.setContentView(vp);
        vp.setAdapter(new VPFragmentAdapter(a.getSupportFragmentManager(), List.of(new FragmentBean("课程", ContentListFragment.newInstance(list)))));
        assertTrue(waitFor(() -> a.findViewById(R.id.ti_rv) != null && ((RecyclerView) a.findViewById(R.id.ti_rv)).getAdapter() != null));
        RecyclerView rv = a.findViewById(R.id.ti_rv);
        // The row lists the type, title, teacher, learner count as "共有87人在学习" from 87, then the
        // price unchanged.
        assertEquals(List.of("公共课", "管理类联考数学入门", "王老师", "共有87人在学习", "29.9"), texts(row(rv, 0)));
        assertEquals("免费", texts(row(rv, 1)).get(3));
        // Binds row 0, which has a teacher, then the last row, which has none, into one holder.
        // After the second bind the teacher list must have no adapter.
        assertNull(rebound(rv));
        for (int r = 0; r < 2; r++) {
            row(rv, r).performClick();
            Intent i = next(a);
            assertEquals(SchoolClassActivity.class.getName(), i.getComponent().getClassName());
            // Row 0 must give id "3", fragmenttype "1" and videotype "0", and row 1 must give
            // "19", "1" and "2".
            assertEquals(r == 0 ? "3 1 0" : "19 1 2", i.getStringExtra("id") + " " + i.getStringExtra("fragmenttype") + " " + i.getStringExtra("videotype"));
        }
    }
}
