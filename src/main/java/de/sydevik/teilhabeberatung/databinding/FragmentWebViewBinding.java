package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.sydevik.teilhabeberatung.ui.StateSavingWebView;

/**
 * Simple view with a ProgressBar and the WebView.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ProgressBar progressBarWebview;

  @NonNull public final StateSavingWebView webView;

  /**
   * The no-internet layout and the progress layout are separate views beside the web view. This
   * class does not decide which one is shown.
   */
  @NonNull public final LinearLayout webviewNoInternetLayout;

  @NonNull public final RelativeLayout webviewProgressLayout;

  /**
   * Stores the four child references as given.
   */
  public FragmentWebViewBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarWebview,
      @NonNull StateSavingWebView webView,
      @NonNull LinearLayout webviewNoInternetLayout,
      @NonNull RelativeLayout webviewProgressLayout) {
    this.rootView = rootView;
    this.progressBarWebview = progressBarWebview;
    this.webView = webView;
    this.webviewNoInternetLayout = webviewNoInternetLayout;
    this.webviewProgressLayout = webviewProgressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
