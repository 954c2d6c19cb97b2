/*
 * Typed holder for a support screen's tab row and pager. It has no bind or inflate method, so the
 * caller supplies each view.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The root is the layout's LinearLayout, which holds the TabLayout above the ViewPager2.
 */
public final class FragmentSupportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 supportViewpager;

    /**
     * The constructor takes the pager before the tab layout; the two types are unrelated, so
     * passing them in the wrong order fails to compile.
     */
    public FragmentSupportBinding(LinearLayout rootView, ViewPager2 supportViewpager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.supportViewpager = supportViewpager;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
