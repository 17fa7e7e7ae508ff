/* Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves pre-AndroidX:
   only the members this app calls. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

/**
 * Loads root fragments into a container, tagged by class name, and switches between them by
 * hiding and showing. Transactions run at once and allow state loss, so the change is visible as
 * soon as the call returns.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * The fragment added under the tag {@code fragmentClass.getName()}, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Adds every fragment to the container, shows the one at showPosition and hides the others.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows the given fragment and hides the other fragments in its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != show && fragment.getId() == show.getId() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(show);
        transaction.commitNowAllowingStateLoss();
    }
}
