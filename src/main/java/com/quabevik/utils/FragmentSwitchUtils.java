package com.quabevik.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quabevik.base.BaseFragment;

import java.util.List;

/**
 * Shows one of several fragments in a container of the activity, hiding the others; each is added
 * the first time it is shown and kept afterwards.
 */
public class FragmentSwitchUtils {

    private final FragmentManager fragmentManager;
    private final List<FragmentSwitchBean> fragments;
    private final int containerId;

    /** The context must be a FragmentActivity; its fragment manager holds the fragments. */
    public FragmentSwitchUtils(Context context, List<FragmentSwitchBean> fragments, int containerId) {
        this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void switchFragment(int position) {
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i).getFragment();
            // A fragment restored under this tag after the activity was recreated gives way to the
            // new one, which the callers hold and talk to.
            Fragment restored = fragmentManager.findFragmentByTag(fragments.get(i).getTag());
            if (restored != null && restored != fragment) {
                transaction.remove(restored);
            }
            if (i == position) {
                if (!fragment.isAdded()) {
                    transaction.add(containerId, fragment, fragments.get(i).getTag());
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        try {
            // Run now, so the shown fragment is created before the caller talks to it.
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called while the manager runs its own transactions: this one follows right after.
        }
    }

    public static class FragmentSwitchBean {
        private final BaseFragment fragment;
        private final String tag;

        public FragmentSwitchBean(BaseFragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }

        public BaseFragment getFragment() {
            return fragment;
        }

        public String getTag() {
            return tag;
        }
    }
}
