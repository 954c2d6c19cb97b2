package de.sydevik.teilhabeberatung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a CoordinatorLayout and a single FragmentContainerView. No other child of the layout is
 * reachable through this binding.
 */
public final class FragmentContainerAppointmentBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final FragmentContainerView appointmentContainer;

  public FragmentContainerAppointmentBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView appointmentContainer) {
    this.rootView = rootView;
    this.appointmentContainer = appointmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
