package de.sydevik.teilhabeberatung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the detail screen root and two included layouts. Each included layout is reached through
 * its own nested binding, not as a bare view.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ListHeaderBinding toolbarMain;

  @NonNull public final VideoviewLayoutBinding videoOverlayDetail;

  public ActivityDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ListHeaderBinding toolbarMain,
      @NonNull VideoviewLayoutBinding videoOverlayDetail) {
    this.rootView = rootView;
    this.toolbarMain = toolbarMain;
    this.videoOverlayDetail = videoOverlayDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
