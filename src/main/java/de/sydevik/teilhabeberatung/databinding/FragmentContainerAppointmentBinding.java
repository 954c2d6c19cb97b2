/*
 * Binds the fragment_container_appointment layout, a CoordinatorLayout holding one
 * FragmentContainerView. inflate creates the tree against a parent, optionally attaches it and
 * passes it to bind. bind fails with a NullPointerException if the container is absent.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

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

  @NonNull
  public static FragmentContainerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; the root is
    // added by hand below when requested. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_container_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerAppointmentBinding bind(@NonNull View rootView) {
    int id = R.id.appointment_container;
    FragmentContainerView appointmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (appointmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout root to be a CoordinatorLayout.
    return new FragmentContainerAppointmentBinding((CoordinatorLayout) rootView, appointmentContainer);
  }
}
