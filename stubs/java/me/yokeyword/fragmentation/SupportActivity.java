// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): loads the root page; back goes to the top visible page (children first), then pops a started page, then finishes.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchBack(getSupportFragmentManager())) {
            finish();
        }
    }

    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment top = fragments.get(i);
            if (top instanceof ISupportFragment && top.isAdded() && !top.isHidden()) {
                if (dispatchBack(top.getChildFragmentManager())
                        || ((ISupportFragment) top).onBackPressedSupport()) {
                    return true;
                }
                break;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
