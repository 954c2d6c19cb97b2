/*
 * Inflates and binds the onboarding screen, whose RelativeLayout root holds five item containers,
 * a toolbar and a video overlay. inflate builds the layout without a parent and hands it to bind.
 * bind fetches each child by ID in a fixed order and wraps the toolbar and the overlay in their
 * own bindings. The first absent view stops the chain and raises NullPointerException naming that
 * view's resource.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
    public final ConstraintLayout itemAppointment;
    public final ConstraintLayout itemConsulting;
    public final ConstraintLayout itemFeedback;
    public final ConstraintLayout itemMore;
    public final ConstraintLayout itemSupport;
    public final RelativeLayout onboardingRoot;
    public final ToolbarLayoutBinding toolbarOnboarding;
    public final VideoviewLayoutBinding videoOverlayOnboarding;

    /**
     * bind passes the root as both the first and the seventh argument; only onboardingRoot is
     * stored, and getRoot returns it.
     */
    public ActivityOnBoardingBinding(RelativeLayout rootId, ConstraintLayout itemAppointment, ConstraintLayout itemConsulting, ConstraintLayout itemFeedback, ConstraintLayout itemMore, ConstraintLayout itemSupport, RelativeLayout onboardingRoot, ToolbarLayoutBinding toolbarOnboarding, VideoviewLayoutBinding videoOverlayOnboarding) {
        this.itemAppointment = itemAppointment;
        this.itemConsulting = itemConsulting;
        this.itemFeedback = itemFeedback;
        this.itemMore = itemMore;
        this.itemSupport = itemSupport;
        this.onboardingRoot = onboardingRoot;
        this.toolbarOnboarding = toolbarOnboarding;
        this.videoOverlayOnboarding = videoOverlayOnboarding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.onboardingRoot;
    }

    /**
     * With a null parent and attachToRoot false, the inflated root comes back detached, so the
     * caller must attach it to a window or parent.
     */
    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false));
    }

    public static ActivityOnBoardingBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup returns null the exception reports the
        // missing ID; for example, if item_feedback is absent, the message names item_feedback.
        int id = R.id.item_appointment;
        ConstraintLayout itemAppointment = ViewBindings.findChildViewById(rootView, id);
        if (itemAppointment != null) {
            id = R.id.item_consulting;
            ConstraintLayout itemConsulting = ViewBindings.findChildViewById(rootView, id);
            if (itemConsulting != null) {
                id = R.id.item_feedback;
                ConstraintLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
                if (itemFeedback != null) {
                    id = R.id.item_more;
                    ConstraintLayout itemMore = ViewBindings.findChildViewById(rootView, id);
                    if (itemMore != null) {
                        id = R.id.item_support;
                        ConstraintLayout itemSupport = ViewBindings.findChildViewById(rootView, id);
                        if (itemSupport != null) {
                            // The root itself is cast, so a root that is not a RelativeLayout
                            // throws ClassCastException even when every child exists.
                            RelativeLayout onboardingRoot = (RelativeLayout) rootView;
                            id = R.id.toolbar_onboarding;
                            View toolbarOnboarding = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarOnboarding != null) {
                                // The toolbar child goes through ToolbarLayoutBinding.bind, which
                                // throws if that child lacks its own toolbar view.
                                ToolbarLayoutBinding toolbarOnboardingBinding = ToolbarLayoutBinding.bind(toolbarOnboarding);
                                id = R.id.video_overlay_onboarding;
                                View videoOverlayOnboarding = ViewBindings.findChildViewById(rootView, id);
                                if (videoOverlayOnboarding != null) {
                                    // The holder is built only when all seven lookups succeed, and
                                    // the same root view fills both the rootId and onboardingRoot
                                    // parameters.
                                    return new ActivityOnBoardingBinding(onboardingRoot, itemAppointment, itemConsulting, itemFeedback, itemMore, itemSupport, onboardingRoot, toolbarOnboardingBinding, VideoviewLayoutBinding.bind(videoOverlayOnboarding));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed check; getResourceName turns the saved ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
