/* Stand-in for Fragmentation (me.yokeyword.fragmentation): only the members this app calls, written from the app's callers. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts sibling fragments into one container of an activity and switches which one is shown.
 * The fragments are support-v4 Fragments implementing ISupportFragment.
 */
public class SupportActivityDelegate {
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Adds all fragments to the container, hides all but the one at showPosition and commits.
     * The shown one gets onSupportVisible() once it is resumed.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commit();
        final Fragment shown = (Fragment) fragments[showPosition];
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment f) {
                if (f == shown) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    ((ISupportFragment) f).onSupportVisible();
                }
            }
        }, false);
    }

    /**
     * Shows one fragment and hides the other, then calls onSupportVisible() on the shown one.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commit();
        showFragment.onSupportVisible();
    }
}
