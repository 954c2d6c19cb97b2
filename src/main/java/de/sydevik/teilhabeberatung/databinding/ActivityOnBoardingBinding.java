package de.sydevik.teilhabeberatung.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the onboarding screen, with one ConstraintLayout per entry. toolbarOnboarding and
 * videoOverlayOnboarding are nested bindings of included layouts, not Views.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
    public final ConstraintLayout itemAppointment;
    public final ConstraintLayout itemConsulting;
    public final ConstraintLayout itemFeedback;
    public final ConstraintLayout itemMore;
    public final ConstraintLayout itemSupport;
    public final RelativeLayout onboardingRoot;
    public final ToolbarLayoutBinding toolbarOnboarding;
    public final VideoviewLayoutBinding videoOverlayOnboarding;

    public ActivityOnBoardingBinding(RelativeLayout rootId, ConstraintLayout itemAppointment2, ConstraintLayout itemConsulting2, ConstraintLayout itemFeedback2, ConstraintLayout itemMore2, ConstraintLayout itemSupport2, RelativeLayout onboardingRoot2, ToolbarLayoutBinding toolbarOnboarding2, VideoviewLayoutBinding videoOverlayOnboarding2) {
        this.itemAppointment = itemAppointment2;
        this.itemConsulting = itemConsulting2;
        this.itemFeedback = itemFeedback2;
        this.itemMore = itemMore2;
        this.itemSupport = itemSupport2;
        this.onboardingRoot = onboardingRoot2;
        this.toolbarOnboarding = toolbarOnboarding2;
        this.videoOverlayOnboarding = videoOverlayOnboarding2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.onboardingRoot;
    }
}
