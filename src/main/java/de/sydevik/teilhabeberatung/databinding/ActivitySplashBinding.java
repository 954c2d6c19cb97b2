package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash layout's views. The ConstraintLayout is the root, and the progress bar is
 * reached through its own field.
 */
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
}
