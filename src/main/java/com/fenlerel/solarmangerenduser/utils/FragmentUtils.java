/*
 * Wraps fragment transactions that add, replace and look up fragments. Each fragment, and any back
 * stack entry, is tagged with its class's simple name. The add and replace variants can push that
 * tag onto the back stack and pick one of three slide animation sets. getCurrentFragment relies on
 * the same tag to turn the top back stack entry back into a fragment. The methods are instance
 * methods but keep no state between calls.
 */
package com.fenlerel.solarmangerenduser.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public final class FragmentUtils {
    public final static int ANIMATION_NONE = 3;
    public final static int ANIMATION_FORWARD = 1;
    public final static int ANIMATION_BACK = 2;
    public final static int ANIMATION_BOTTOM = 3;

    public FragmentUtils() {
    }

    /**
     * Adds the fragment only when none with the same class-name tag is found, so a second instance
     * of the same class is ignored. commitAllowingStateLoss lets the transaction run even after
     * the activity's state was saved, but the change may be lost on restore.
     */
    public void setFragment(FragmentManager fragmentMngr, Fragment fragment, int fragmentContainerId,
                            boolean isNeedToAddInBackStack) {
        String fragmentStrTag = fragment.getClass().getSimpleName();
        Fragment foundFrag = fragmentMngr.findFragmentByTag(fragmentStrTag);

        if (foundFrag == null) {
            FragmentTransaction fragmentTransaction = fragmentMngr.beginTransaction();

            fragmentTransaction.add(fragmentContainerId, fragment, fragmentStrTag);

            if (isNeedToAddInBackStack) {
                fragmentTransaction.addToBackStack(fragmentStrTag);
            }

            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void addFragment(FragmentManager fragmentManager, Fragment fragment, int container, int animation,
                            boolean shouldAddBackStack) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Values other than 1, 2 and 3 leave the transaction without custom animations.
        switch (animation) {
            case ANIMATION_FORWARD:
                // setCustomAnimations takes enter, exit, popEnter and popExit, so forward plays
                // the right-slide pair when pushed and the left-slide pair when popped. Back swaps
                // the two pairs.
                ft.setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit,
                        R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
                break;
            case ANIMATION_BACK:
                ft.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                        R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
                break;
            case ANIMATION_BOTTOM:
                ft.setCustomAnimations(R.anim.fragment_slide_bottom_enter, R.anim.fragment_slide_bottom_exit,
                        R.anim.fragment_slide_up_enter, R.anim.fragment_slide_up_exit);
                break;
        }

        ft.add(container, fragment, tag);

        if (shouldAddBackStack) {
            ft.addToBackStack(tag);
        }
        // A plain commit throws IllegalStateException if the activity's state has already been
        // saved.
        ft.commit();
    }

    public Fragment getCurrentFragment(FragmentManager fragmentMngr) {
        Fragment currentFrag = null;

        // With a back stack, the top entry's name is used as a fragment tag. This works for
        // entries pushed here because both use the simple class name.
        int count = fragmentMngr.getBackStackEntryCount();
        if (count > 0) {
            currentFrag =
                    fragmentMngr.findFragmentByTag(fragmentMngr.getBackStackEntryAt(count - 1).getName());
        } else {
            // Without a back stack, the first non-null fragment that is not hidden, in
            // FragmentManager's list order, is returned; the result is null if none qualifies.
            List<Fragment> fragList = fragmentMngr.getFragments();

            if (fragList.size() > 0) {
                for (Fragment fragment : fragList) {
                    if (fragment != null && !fragment.isHidden()) {
                        currentFrag = fragment;
                        break;
                    }
                }
            }
        }
        return currentFrag;
    }

    /**
     * replace removes the fragments already in the container before adding this one under its
     * class-name tag.
     */
    public void replaceFragment(FragmentManager fragmentMngr, Fragment fragment,
                                int fragmentContainerId, boolean isNeedToAddInBackStack, boolean isNeedToCommitAllowingStateLoss) {
        String fragmentStrTag = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = fragmentMngr.beginTransaction();

        fragmentTransaction.replace(fragmentContainerId, fragment, fragmentStrTag);

        if (isNeedToAddInBackStack) {
            fragmentTransaction.addToBackStack(fragmentStrTag);
        }

        if (isNeedToCommitAllowingStateLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Same as the replace above, with an animation set picked by the same switch as addFragment.
     */
    public void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int container,
                                boolean shouldAddBackStack, int animation, boolean commitAllowingState) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        switch (animation) {
            case ANIMATION_FORWARD:
                ft.setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit,
                        R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
                break;
            case ANIMATION_BACK:
                ft.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                        R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
                break;
            case ANIMATION_BOTTOM:
                ft.setCustomAnimations(R.anim.fragment_slide_bottom_enter, R.anim.fragment_slide_bottom_exit,
                        R.anim.fragment_slide_up_enter, R.anim.fragment_slide_up_exit);
                break;
        }

        ft.replace(container, fragment, tag);

        if (shouldAddBackStack) {
            ft.addToBackStack(tag);
        }

        if (commitAllowingState) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }
}
