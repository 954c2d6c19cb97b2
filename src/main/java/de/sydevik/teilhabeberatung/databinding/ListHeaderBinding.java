/*
 * Wraps a ViewGroup root and one extra object, tagged with classId so that getRoot can cast the
 * root back to its concrete layout type. bind builds a classId 0 instance from list_header holding
 * its TextView. Other callers construct it directly with other payloads, such as a MaterialToolbar
 * with classId 2 or a ConsultingCenterContentBinding with classId 0.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

public final class ListHeaderBinding implements ViewBinding {
  /** Tells which of the merged layouts this binding wraps, and so the type of the root view. */
  public final int classId;

  @NonNull public final ViewGroup rootView;

  /**
   * Typed as Object because the payload differs by builder: bind stores a TextView here, while the
   * other constructors' callers store other types.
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
    // Cases 0, 2 and default cast to LinearLayout, and case 1 casts to ConstraintLayout; a root of
    // any other type throws ClassCastException here.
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

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.section_header_title_tv;
    TextView sectionHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (sectionHeaderTitleTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ListHeaderBinding((LinearLayout) rootView, sectionHeaderTitleTv, 0);
  }
}
