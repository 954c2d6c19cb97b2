package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of the main activity layout. videoOverlayMain is the nested binding of an included layout,
 * not a View.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final View bottomShadowView;
    public final RelativeLayout progressLayoutMain;
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleText;
    public final VideoviewLayoutBinding videoOverlayMain;

    /**
     * The first argument becomes the root returned by getRoot. All views are stored as given,
     * without null checks.
     */
    public ActivityMainBinding(ConstraintLayout rootId, BottomNavigationView bottomNavigation2, View bottomShadowView2, RelativeLayout progressLayoutMain2, MaterialToolbar toolbar2, TextView toolbarTitleText2, VideoviewLayoutBinding videoOverlayMain2) {
        this.rootView = rootId;
        this.bottomNavigation = bottomNavigation2;
        this.bottomShadowView = bottomShadowView2;
        this.progressLayoutMain = progressLayoutMain2;
        this.toolbar = toolbar2;
        this.toolbarTitleText = toolbarTitleText2;
        this.videoOverlayMain = videoOverlayMain2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
