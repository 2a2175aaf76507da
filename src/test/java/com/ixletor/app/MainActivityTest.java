/*
 * Robolectric tests of the main screen's five-item bottom bar. They check which tab fragment is
 * visible at start, after taps, after a second launch and after recreation, how the middle tab
 * depends on sign-in, and the double back press to exit. shown treats the first fragment in the
 * activity's manager as the container and returns the class of its first child that is not hidden.
 * click taps a bar item and then idles the main looper so that fragment transactions posted by the
 * tap have run before shown is read.
 */
package com.ixletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main.fragment.HomeOwnerFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewCourseFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewDanCiFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewFindFragment;
import com.ixletor.app.home.mvp.ui.main.fragment.NewHomeFragment;
import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void api() {
        TestSupport.server();
    }

    private static Class<?> shown(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab.getClass();
            }
        }
        // Returns null when the container has no children or every child is hidden.
        return null;
    }

    private static ViewGroup tabs(MainActivity activity) {
        return activity.findViewById(R.id.bottomBar);
    }

    private static void click(MainActivity activity, int tab) {
        tabs(activity).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Five bar items, with index 0 selected and the home fragment shown at start.
        assertEquals(5, tabs(activity).getChildCount());
        assertTrue(tabs(activity).getChildAt(0).isSelected());
        assertEquals(NewHomeFragment.class, shown(activity));
        // Started again while this one lives (the launcher again): each keeps its own pages.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(NewHomeFragment.class, shown(activity));

        click(activity, 1);
        assertEquals(NewCourseFragment.class, shown(activity));

        // Recreated (a rotation): the restored pages stay, and the bar marks the shown one.
        activity = controller.recreate().get();
        // Idling lets the restored fragments settle before the visible one is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewCourseFragment.class, shown(activity));
        assertTrue(tabs(activity).getChildAt(1).isSelected());
        assertFalse(tabs(activity).getChildAt(0).isSelected());
        click(activity, 3);
        assertEquals(NewFindFragment.class, shown(activity));

        // Signed out, the middle tab starts LoginActivity. The bar then marks the mine tab at
        // index 4, not 2, and shows the owner fragment.
        click(activity, 2);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(tabs(activity).getChildAt(4).isSelected());
        assertFalse(tabs(activity).getChildAt(2).isSelected());
        assertEquals(HomeOwnerFragment.class, shown(activity));
    }

    @Test
    public void middleTabShowsQuestionBankWhenSignedIn() {
        // The user is signed in before the activity is built. Tab 2 then shows the question bank
        // and queues no activity start.
        TestSupport.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, 2);
        assertEquals(NewDanCiFragment.class, shown(activity));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backTwiceFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast and keeps the activity. The second press finishes
        // it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
