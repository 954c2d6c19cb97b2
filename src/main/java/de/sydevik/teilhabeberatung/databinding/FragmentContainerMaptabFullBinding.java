/*
 * Binds the map tab layout: a CoordinatorLayout root that holds the view with id maps_container.
 * inflate loads the layout without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind looks up the container by id and stops with an exception when it is absent.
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

public final class FragmentContainerMaptabFullBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final FragmentContainerView mapsContainer;

  public FragmentContainerMaptabFullBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapsContainer) {
    this.rootView = rootView;
    this.mapsContainer = mapsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerMaptabFullBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so that the root itself is returned, then added by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_maptab_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerMaptabFullBinding bind(@NonNull View rootView) {
    int id = R.id.maps_container;
    FragmentContainerView mapsContainer = ViewBindings.findChildViewById(rootView, id);
    if (mapsContainer == null) {
      // The message carries the resource name of the missing id, so a layout without
      // maps_container fails when it is bound.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
    // ClassCastException.
    return new FragmentContainerMaptabFullBinding((CoordinatorLayout) rootView, mapsContainer);
  }
}
