/*
 * Robolectric tests of the mine tab and the screens it opens: the collection list with paging and
 * agreement signing, the user's courses gated on a signed agreement, and the album page. The field
 * a holds the MainActivity built by mine(), and top, find, open and opened all read it, so mine()
 * must run first, either directly or through open. top returns the last SupportFragment in the
 * activity's fragment list, and find looks up views inside that fragment. After a tap opens a new
 * fragment, lookups therefore move to it. row lays a list out at 480 by 20000 pixels so the
 * requested position has a bound view holder.
 */
package com.ixletor.app;

import static com.ixletor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.course.fragment.CourseOwnerMainFragment;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumDetailFragment;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamOwnerMainActivity;
import com.ixletor.app.home.mvp.ui.owner.collect.CollectMainFragment;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import me.yokeyword.fragmentation.SupportFragment;

@RunWith(RobolectricTestRunner.class)
public class MineAndAlbumTest {
    MainActivity a;

    @BeforeClass
    public static void api() {
        server();
    }

    ActivityController<MainActivity> mine() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        ((ViewGroup) a.findViewById(R.id.bottomBar)).getChildAt(4).performClick();
        return c;
    }

    Fragment top() {
        Fragment t = null;
        // Keeps the last match, not the first, so a fragment opened later wins over those added
        // earlier.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof SupportFragment) t = f;
        return t;
    }

    <T extends View> T find(int id) {
        return top().getView().findViewById(id);
    }

    RecyclerView open(int entry, int rows) {
        signIn();
        mine();
        a.findViewById(entry).performClick();
        // find can return null until the opened fragment's view exists, hence the null check
        // inside the wait.
        assertTrue(waitFor(() -> find(R.id.recycle_view) != null && ((RecyclerView) find(R.id.recycle_view)).getAdapter().getItemCount() == rows));
        return find(R.id.recycle_view);
    }

    static View row(RecyclerView rv, int i) {
        // A tall exact size lets every row bind. findViewHolderForAdapterPosition returns null for
        // positions that are not laid out, and itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static TextView label(RecyclerView rv, int i) {
        return row(rv, i).findViewById(R.id.album_agreement);
    }

    static void sign(RecyclerView rv, int i) {
        label(rv, i).performClick();
        // Signing takes two taps: the agreement label, then the confirm button in the dialog it
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_confirm).performClick();
    }

    boolean opened(Class<?> c) {
        return waitFor(() -> c.isInstance(top()));
    }

    @Test
    public void mineTab() {
        ActivityController<MainActivity> c = mine();
        assertTrue(waitFor(() -> texts(a).contains("登录/注册")));
        a.findViewById(R.id.owner_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        signIn();
        // The signed-in name is expected only after this pause and resume, which run after signIn.
        c.pause().resume();
        assertTrue(texts(a).contains("张同学"));
        a.findViewById(R.id.owner_exam).performClick();
        assertEquals(ExamOwnerMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.owner_course).performClick();
        assertTrue(opened(CourseOwnerMainFragment.class));
        // Back closes the course fragment so the collect entry on the mine tab can be tapped.
        a.onBackPressed();
        a.findViewById(R.id.owner_collect).performClick();
        assertTrue(opened(CollectMainFragment.class));
    }

    @Test
    public void collectListPagesAndSigns() {
        RecyclerView rv = open(R.id.owner_collect, 10);
        SpringView sv = find(R.id.springview);
        // Row 1 still needs signing, while rows 3 and 4 hide the label.
        assertEquals("签订协议", label(rv, 1).getText().toString());
        assertFalse(label(rv, 3).isShown()); // free
        assertFalse(label(rv, 4).isShown()); // is_have_agree "0"
        // Ten rows fill the first page, so the footer stays on. The second page adds one row and
        // turns the footer off.
        assertTrue(sv.isEnableFooter());
        sv.getListener().onLoadmore();
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 11 && !sv.isEnableFooter()));
        sign(rv, 10); // reloads from page 1
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        row(rv, 0).performClick();
        assertTrue(opened(AlbumDetailFragment.class));
    }

    @Test
    public void myCoursesNeedSignedAgreement() {
        // Row 0 is a course whose agreement is unsigned, and row 1 a free one.
        RecyclerView rv = open(R.id.owner_course, 3);
        row(rv, 0).performClick();
        assertEquals("请先签署协议", ShadowToast.getTextOfLatestToast());
        sign(rv, 0);
        // Once signed, the label changes to 查看协议, and the same row then opens the course.
        assertTrue(waitFor(() -> "查看协议".equals(label(rv, 0).getText().toString())));
        row(rv, 0).performClick();
        assertTrue(opened(CourseDetailsFragment.class));
        a.onBackPressed();
        row(rv, 1).performClick(); // free
        assertTrue(opened(CourseDetailsFragment.class));
    }

    @Test
    public void albumPage() {
        row(open(R.id.owner_collect, 10), 0).performClick();
        assertTrue(waitFor(() -> texts(a).contains("考研英语全程班：包含多门课程，名师全程带学。")));
        assertTrue(texts(a).contains("考研英语全程班"));
        ViewPager vp = find(R.id.album_detail_pager);
        // Page 1 of the album pager lists teachers. Page 0 holds the course list that is tapped
        // next.
        vp.setCurrentItem(1);
        assertTrue(waitFor(() -> texts(vp).contains("王老师")));
        vp.setCurrentItem(0);
        row(find(R.id.recycle_view), 0).performClick();
        assertTrue(opened(CourseDetailsFragment.class));
    }
}
