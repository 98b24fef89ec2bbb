/*
 * Lazily creates and caches one fragment per tab position in a static SparseArray, so repeated
 * calls return the same instance until clearCache empties the cache.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.util.SparseArray;

import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;

public class FragmentFactory {
    private static SparseArray<BaseMvpFragment> fragmentCache = new SparseArray<>();

    /**
     * After clearing, the next getFragment call for each position builds a new instance.
     */
    public static void clearCache() {
        fragmentCache.clear();
    }

    public static BaseMvpFragment getFragment(int position) {
        BaseMvpFragment fragment;
        fragment = fragmentCache.get(position);
        if (fragment != null) {
            return fragment;
        }
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new MyFragment();
                break;
            case 2:
                fragment = new TravelFragment();
                break;
            case 3:
                fragment = new NewsFragment();
            default:
                break;
        }
        // Positions other than 0 to 3 yield null, which is returned but never cached.
        if (fragment != null) {
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }
}
