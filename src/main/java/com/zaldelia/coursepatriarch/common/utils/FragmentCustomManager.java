/*
 * Switches fragments within one container. Each class gets one instance, tagged with its class
 * name and found again through findFragmentByTag. Every call hides the tracked current fragment
 * and shows or adds the target in a single transaction.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 同一容器内 Fragment 的切换：以类名为 tag 复用，隐藏当前、显示目标
 */
public class FragmentCustomManager {

    private final FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;

    public FragmentCustomManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public Fragment showFragment(int containerId, Class<? extends Fragment> clazz) {
        String tag = clazz.getName();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null && mCurrentFragment != fragment) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor, and any failure becomes an
                // IllegalStateException.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("无法创建 " + tag, e);
            }
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // State loss is allowed, so a switch made after onSaveInstanceState does not throw but may
        // not survive a restore; setCurrentFragment lets callers realign the tracked fragment
        // afterwards.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
        return fragment;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        mCurrentFragment = currentFragment;
    }
}
