package de.sydevik.teilhabeberatung.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The ViewPager2 is the root view. The TabLayout is held as a separate reference.
 */
public final class FragmentSupportBinding implements ViewBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 supportViewpager;

    public FragmentSupportBinding(ViewPager2 supportViewpager, TabLayout tabLayout) {
        this.supportViewpager = supportViewpager;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ViewPager2 getRoot() {
        return this.supportViewpager;
    }
}
