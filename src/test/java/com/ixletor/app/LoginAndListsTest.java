/*
 * Robolectric tests for signing in from a gated home row, for the news list by category, and for
 * the lists that home banner links open. Shared steps such as main(), row, opened, toasted, lay,
 * home and top come from HomeTabTest. login fills both fields and taps the button. rows waits
 * until the list under R.id.recycle_view holds exactly n items, lays it out and returns the texts
 * under the given root. The login test depends on order: the first tap on row 0 happens signed out
 * and yields the LoginActivity intent, and the same tap after a successful sign-in opens the
 * subject screen.
 */
package com.ixletor.app;

import static com.ixletor.app.HomeTabTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.lecture.fragment.LecturerDetailsFragment;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main.activity.DanCiActivity;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;
import com.ixletor.app.newmvp.activity.*;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAndListsTest {
    @BeforeClass
    public static void api() {
        TestSupport.server();
    }

    static void login(Activity l, String account, String password) {
        ((EditText) l.findViewById(R.id.login_account)).setText(account);
        ((EditText) l.findViewById(R.id.login_password)).setText(password);
        l.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginRefusesEmptyThenGatedClickGoesThrough() throws Exception {
        MainActivity a = main();
        row(a.findViewById(R.id.home_lianxi_rv), 0);
        // The login screen is built from the intent that the signed-out tap started, so it
        // receives the same extras.
        Activity l = Robolectric.buildActivity(LoginActivity.class, opened(LoginActivity.class)).setup().get();
        login(l, "", "123456");
        assertTrue(toasted("请输入账号"));
        // A lone space is refused like an empty password.
        login(l, "13800000001", " ");
        assertTrue(toasted("请输入密码"));
        login(l, "13800000001", "bad");
        assertTrue(toasted("账号或密码错误"));
        // A wrong password leaves the login screen open.
        assertFalse(l.isFinishing());
        login(l, "13800000001", "123456");
        assertTrue(TestSupport.waitFor(l::isFinishing));
        // The stored preferences must show the signed-in state and the user's real name.
        PreferenceUtil p = PreferenceUtil.getInstance(l);
        assertTrue(p.isLogin());
        assertEquals("张同学", p.getString("user_truename", ""));
        row(a.findViewById(R.id.home_lianxi_rv), 0);
        assertEquals("1", opened(DanCiActivity.class).getStringExtra("id"));
    }

    static List<String> rows(View root, int n) {
        RecyclerView rv = root.findViewById(R.id.recycle_view);
        // Waits for an exact count, so a list that overshoots n fails just as one that never fills
        // does.
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == n));
        lay(root);
        return TestSupport.texts(root);
    }

    @Test
    public void newsListsByCategory() {
        Activity l = Robolectric.buildActivity(NewDirectoryListActivity.class,
                new Intent().putExtra("title", "考试指南").putExtra("cate_id", "3")).setup().get();
        View root = l.getWindow().getDecorView();
        List<String> t = rows(root, 2);
        assertTrue(t.toString(), t.contains("考试指南") && t.contains("考研初试成绩查询指南"));
        row(root.findViewById(R.id.recycle_view), 1);
        // Row 1 of category 3 carries news id 6.
        assertEquals("6", opened(SchoolNewsActivity.class).getStringExtra("newsid"));
        // Without extras the screen still loads 6 rows and shows the 资讯 label.
        l = Robolectric.buildActivity(NewDirectoryListActivity.class).setup().get();
        assertTrue(rows(l.getWindow().getDecorView(), 6).contains("资讯"));
        // Category 9 loads nothing, and a load-more on it still leaves the adapter at 0 items.
        l = Robolectric.buildActivity(NewDirectoryListActivity.class, new Intent().putExtra("cate_id", "9")).setup().get();
        TestSupport.settle();
        ((SpringView) l.findViewById(R.id.springview)).getListener().onLoadmore();
        TestSupport.settle();
        assertEquals(0, ((RecyclerView) l.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    Fragment open(MainActivity a, String link) {
        // Opens the link on the home fragment and returns whatever fragment is then on top, which
        // callers treat as the new list.
        home(a).startFragment(link, "t", null);
        return top(a);
    }

    @Test
    public void bannerListsShowRowsAndOpenThem() throws Exception {
        MainActivity a = main();
        View v = open(a, "app/course/0").getView();
        // The course list's first load holds 20 rows, with both free and priced entries.
        assertTrue(rows(v, 20).containsAll(List.of("课程", "考研英语词汇精讲", "免费", "¥29.90")));
        row(v.findViewById(R.id.recycle_view), 2);
        // A course row opens its details as a fragment in the same activity, not as a new
        // activity.
        assertTrue(top(a) instanceof CourseDetailsFragment);
        assertTrue(rows(open(a, "app/live/0").getView(), 1).containsAll(List.of("直播", "考研择校直播课")));
        assertTrue(rows(open(a, "app/mall/0").getView(), 6).containsAll(List.of("商城", "考研英语词汇书", "¥39")));
        v = open(a, "app/teacher/0").getView();
        assertTrue(rows(v, 6).contains("王老师"));
        row(v.findViewById(R.id.recycle_view), 0);
        Fragment d = top(a);
        assertTrue(d instanceof LecturerDetailsFragment);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(d.getView()).contains("考研英语主讲，十年教学经验")));
        v = open(a, "app/school/0").getView();
        assertTrue(rows(v, 5).contains("北京大学"));
        row(v.findViewById(R.id.recycle_view), 1);
        Intent i = opened(NewSchoolDetailActivity.class);
        // Joining id and title checks both extras in one assertion: "2" plus "清华大学".
        assertEquals("2清华大学", i.getStringExtra("id") + i.getStringExtra("title"));
    }
}
