/*
 * Binds the activity_detail layout: a ConstraintLayout root holding an included toolbar block and
 * a video overlay. inflate builds the tree with no parent and hands it to bind. bind looks up each
 * required child, wraps the toolbar block in a ListHeaderBinding and the overlay in a
 * VideoviewLayoutBinding, and throws when any of them is absent.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.sydevik.teilhabeberatung.R;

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

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until it is attached
    // somewhere.
    return bind(inflater.inflate(R.layout.activity_detail, null, false));
  }

  /** toolbar_main includes toolbar_layout: its ListHeaderBinding (classId 2) holds the toolbar. */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar_main;
    // findChildViewById searches below rootView, not rootView itself. The toolbar is then sought
    // only inside toolbarMain, while the overlay is sought from the root again.
    View toolbarMain = ViewBindings.findChildViewById(rootView, id);
    if (toolbarMain != null) {
      MaterialToolbar toolbar = ViewBindings.findChildViewById(toolbarMain, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
      } else {
        id = R.id.video_overlay_detail;
        View videoOverlayDetail = ViewBindings.findChildViewById(rootView, id);
        if (videoOverlayDetail != null) {
          return new ActivityDetailBinding((ConstraintLayout) rootView,
              new ListHeaderBinding((LinearLayout) toolbarMain, toolbar, 2),
              VideoviewLayoutBinding.bind(videoOverlayDetail));
        }
      }
    }
    // id holds whichever lookup failed: toolbar_main if the block is absent, toolbar if the block
    // lacks it, and video_overlay_detail otherwise.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
