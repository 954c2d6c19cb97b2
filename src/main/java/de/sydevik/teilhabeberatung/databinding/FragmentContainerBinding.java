/*
 * Holds a CoordinatorLayout root and its map FragmentContainerView; there is no inflate or bind,
 * so whoever creates it must supply both views.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final FragmentContainerView mapContainer;

  /**
   * Stores the references as given, with no lookup or null check.
   */
  public FragmentContainerBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
