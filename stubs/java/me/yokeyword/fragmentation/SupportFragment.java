// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a page that starts pages over itself and shows/hides child tabs.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    /**
     * Adds the page over this one in the same container, hiding this one; back pops it.
     */
    public void start(ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        requireFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }
}
