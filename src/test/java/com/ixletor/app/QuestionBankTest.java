/*
 * Robolectric tests of the question bank: the bank tab on the main screen, subject screens,
 * chapters, past papers behind a paid gate, and exam types. A final round trip answers and
 * collects a question, then finds it in the user's own bank. go builds an activity from
 * alternating key/value extras, or from an Intent captured from the app, which paper uses to start
 * the exam the app asked for. lay waits until a list has rows and lays it out at 1080 by 4000 so
 * that row can tap any position. opens waits for the next started Intent, takes it off the queue
 * and compares its class and extras.
 */
package com.ixletor.app;

import static com.ixletor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ixletor.app.home.mvp.ui.main.activity.*;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.*;
import com.ixletor.app.home.mvp.ui.word.activity.HomeWordActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @BeforeClass public static void api() { server(); }

    static <T extends Activity> T go(Class<T> c, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // Values must be Serializable. An int such as "tab", 3 is boxed to an Integer extra, and a
        // key that is not a String throws ClassCastException.
        for (int k = 0; k < kv.length; k += 2) i.putExtra((String) kv[k], (java.io.Serializable) kv[k + 1]);
        return go(i);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T go(Intent i) {
        try {
            // The class comes from the Intent's component, so a captured Intent such as paper's
            // next(z) can be replayed as an activity. A missing class fails the test as an
            // AssertionError.
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    static RecyclerView lay(View v, int id) {
        RecyclerView r = v.findViewById(id);
        // Waits for a non-empty adapter, so an empty-state row also counts, as cate_id 9 in
        // examTypes shows.
        assertTrue(waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > 0));
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    static View row(View v, int id, int i) {
        View row = lay(v, id).findViewHolderForAdapterPosition(i).itemView;
        row.performClick();
        return row;
    }

    static View pop() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); }

    /**
     * getNextStartedActivity removes the Intent from the queue, so each started activity is
     * consumed by one check.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static void opens(Activity a, Class<?> c, Object... kv) {
        // peek leaves the Intent queued for next to take.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = next(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Extras compare with equals, so 1 and "1" differ. For example, "mode", 1 expects an
        // Integer extra.
        for (int k = 0; k < kv.length; k += 2) assertEquals(kv[k + 1], i.getExtras().get((String) kv[k]));
    }

    static void see(View v, String s) { assertTrue(s + texts(v), waitFor(() -> texts(v).contains(s))); }

    static void click(View v) {
        try {
            // Sets ButterKnife's static debounce flag back to true so the tap is not dropped as a
            // repeat of an earlier click.
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        v.performClick();
    }

    static View root(Activity a) { return a.getWindow().getDecorView(); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test public void bankTab() {
        signIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        View title = a.findViewById(R.id.danci_title);
        // 48 is the question total for the first subject, 考研英语.
        assertTrue(waitFor(() -> title.isShown() && text(a, R.id.danci_zongtishu).equals("48")));
        assertEquals("考研英语", text(a, R.id.danci_title));
        row(root(a), R.id.danci_rv, 0);
        opens(a, NewZhangJieActivity.class, "id", "1");
        title.performClick();
        // Row 1 of the subject popup switches to 考研政治, whose total is 36.
        row(pop(), R.id.dancipop_rv, 1);
        assertTrue(waitFor(() -> text(a, R.id.danci_zongtishu).equals("36")));
        assertEquals("考研政治", text(a, R.id.danci_title));
        row(root(a), R.id.danci_rv, 1);
        opens(a, ExamActivity.class, "cate_id", "3", "title", "模拟试题", "zhengti", "1");
        // Each shortcut opens the owner bank at a different tab: cc1 at 2, cc2 at 3, cc3 at 0 and
        // cc4 at 1.
        int[] cc = {R.id.danci_cc1, R.id.danci_cc2, R.id.danci_cc3, R.id.danci_cc4}, tab = {2, 3, 0, 1};
        for (int k = 0; k < 4; k++) {
            a.findViewById(cc[k]).performClick();
            opens(a, ExamOwnerMainActivity.class, "tab", tab[k]);
        }
    }

    @Test public void subjectScreens() {
        signIn();
        DanCiActivity d = go(DanCiActivity.class, "title", "考研英语", "id", "1");
        assertTrue(waitFor(() -> text(d, R.id.danci_zongtishu).equals("48")));
        see(root(d), "考研英语");
        row(root(d), R.id.danci_rv, 1);
        opens(d, ExamActivity.class, "cate_id", "2", "title", "历年真题", "zhengti", "1");
        HomeWordActivity w = go(HomeWordActivity.class);
        assertTrue(waitFor(() -> text(w, R.id.danci_title).equals("考研英语") && text(w, R.id.danci_zongtishu).equals("48")));
    }

    @Test public void chapters() {
        NewZhangJieActivity a = go(NewZhangJieActivity.class, "id", "1");
        View r = row(root(a), R.id.newzhangjie_rv1, 0);
        // Nothing answered yet: the first chapter shows 0 of 12, and its seek bar's maximum is 12.
        assertEquals("0/12", ((TextView) r.findViewById(R.id.zj_count)).getText().toString());
        assertEquals(12, ((SeekBar) r.findViewById(R.id.zj_seekbar)).getMax());
        opens(a, ExamActivity.class, "cate_id", "11", "title", "第一章 词汇与语法", "zhengti", "1");
    }

    @Test public void pastPapers() {
        String token = signIn();
        ZhenTiActivity a = go(ZhenTiActivity.class, "cate_id", "2", "title", "历年真题");
        // Before payment, row 3 opens the purchase screen.
        row(root(a), R.id.zhengti_rv, 3);
        opens(a, ExamBuyActivity.class);
        // Once paper "4" is marked paid for this token, a newly built screen shows the start popup
        // for row 3 and starts no activity.
        server().markPaid(token, "4");
        ZhenTiActivity b = go(ZhenTiActivity.class, "cate_id", "2", "title", "历年真题");
        row(root(b), R.id.zhengti_rv, 3);
        see(pop(), "2016年考研英语二真题");
        assertNull(next(b));
        // On the screen built before markPaid, row 0 already opens its start popup without
        // payment.
        row(root(a), R.id.zhengti_rv, 0);
        see(pop(), "2015年考研英语一真题");
        pop().findViewById(R.id.exam_pop_start).performClick();
        opens(a, ExaminationActivity.class, "mode", 1);
    }

    @Test public void examTypes() {
        ExamTypeListActivity a = go(ExamTypeListActivity.class);
        see(lay(root(a), R.id.recycle_view), "模拟试题");
        row(root(a), R.id.recycle_view, 1);
        opens(a, ExamActivity.class, "cate_id", "3", "title", "模拟试题");
        // cate_id 9 has no types, and its list shows a single 暂无数据 row.
        see(lay(root(go(ExamTypeListActivity.class, "cate_id", "9")), R.id.recycle_view), "暂无数据");
    }

    static ExaminationActivity paper(int i) {
        ZhenTiActivity z = go(ZhenTiActivity.class, "cate_id", "2", "title", "历年真题");
        row(root(z), R.id.zhengti_rv, i);
        pop().findViewById(R.id.exam_pop_start).performClick();
        ExaminationActivity e = go(next(z));
        // "/3" shows that a three-question paper has loaded.
        assertTrue(waitFor(() -> text(e, R.id.all_number).equals("/3")));
        return e;
    }

    @Test public void myBank() {
        signIn();
        ExaminationActivity e = paper(1);
        ((ViewGroup) e.findViewById(R.id.examination_options)).getChildAt(1).performClick();
        click(e.findViewById(R.id.collect_the_exam));
        see(root(e), "已收藏");
        ExamOwnerMainActivity o = go(ExamOwnerMainActivity.class, "tab", 3);
        // The tab extra 3 opens pager page 3, which lists the collected paper.
        assertEquals(3, ((ViewPager) o.findViewById(R.id.projectPager)).getCurrentItem());
        see(root(o), "2015年考研英语二真题");
        DanCiActivity english = go(DanCiActivity.class, "title", "考研英语", "id", "1");
        assertTrue(waitFor(() -> text(english, R.id.danci_zongtishu).equals("48")));
        // Answering the English paper raises English's done count, while politics stays at 0.
        assertNotEquals("0", text(english, R.id.danci_yizuo));
        DanCiActivity politics = go(DanCiActivity.class, "title", "考研政治", "id", "2");
        assertTrue(waitFor(() -> text(politics, R.id.danci_zongtishu).equals("36")));
        assertEquals("0", text(politics, R.id.danci_yizuo));
    }
}
