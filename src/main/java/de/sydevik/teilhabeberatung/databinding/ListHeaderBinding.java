package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
  /** Tells which of the merged layouts this binding wraps, and so the type of the root view. */
  public final int classId;

  @NonNull public final ViewGroup rootView;

  /**
   * Typed as Object and not marked non-null, so cast it before use and allow for null.
   */
  public final Object sectionHeaderTitleTv;

  public ListHeaderBinding(
      @NonNull ViewGroup rootView,
      Object sectionHeaderTitleTv,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.sectionHeaderTitleTv = sectionHeaderTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Cases 0 and 2, and any other value, cast to LinearLayout; only 1 casts to ConstraintLayout.
    // A classId that does not match the real root type throws ClassCastException here.
    switch (classId) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

}
