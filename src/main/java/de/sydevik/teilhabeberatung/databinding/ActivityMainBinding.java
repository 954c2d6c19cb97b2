/*
 * Immutable holder of typed references to the main activity screen's views, with the
 * ConstraintLayout as root and the video overlay kept as its own nested binding. It has no bind or
 * inflate method, so whoever constructs it must supply every view.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final View bottomShadowView;
    public final RelativeLayout progressLayoutMain;
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleText;
    public final VideoviewLayoutBinding videoOverlayMain;

    /**
     * Arguments are stored as given, with no null checks; rootId becomes the value that getRoot
     * returns.
     */
    public ActivityMainBinding(ConstraintLayout rootId, BottomNavigationView bottomNavigation, View bottomShadowView, RelativeLayout progressLayoutMain, MaterialToolbar toolbar, TextView toolbarTitleText, VideoviewLayoutBinding videoOverlayMain) {
        this.rootView = rootId;
        this.bottomNavigation = bottomNavigation;
        this.bottomShadowView = bottomShadowView;
        this.progressLayoutMain = progressLayoutMain;
        this.toolbar = toolbar;
        this.toolbarTitleText = toolbarTitleText;
        this.videoOverlayMain = videoOverlayMain;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
