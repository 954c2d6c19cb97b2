/*
 * Ties the splash layout's root constraint layout and its progress bar to typed fields. The fields
 * come either from inflating the layout fresh or from searching an existing view tree. Both paths
 * end in bind, which checks that the required child exists.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar splashProgressBar;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar splashProgressBar) {
    this.rootView = rootView;
    this.splashProgressBar = splashProgressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no layout params from a
    // container.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id = R.id.splash_progress_bar;
    ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
    // A missing progress bar fails at once, with the resource name in the message, instead of
    // leaving a null field.
    if (splashProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the given root to be a ConstraintLayout; any other view type throws
    // ClassCastException.
    return new ActivitySplashBinding((ConstraintLayout) rootView, splashProgressBar);
  }
}
