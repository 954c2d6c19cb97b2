/*
 * Binds a CoordinatorLayout root holding a progress bar, a StateSavingWebView, a no-internet panel
 * and a progress panel. bind checks the four children with nested ifs and builds the binding if
 * all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.sydevik.teilhabeberatung.R;

import de.sydevik.teilhabeberatung.ui.StateSavingWebView;

/**
 * Simple view with a ProgressBar and the WebView.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ProgressBar progressBarWebview;

  @NonNull public final StateSavingWebView webView;

  @NonNull public final LinearLayout webviewNoInternetLayout;

  @NonNull public final RelativeLayout webviewProgressLayout;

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

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id advances with each successful lookup, so when a nested if fails it still names that view.
    // For example, with progress_bar_webview and web_view present but webview_no_internet_layout
    // absent, the message names webview_no_internet_layout.
    int id = R.id.progress_bar_webview;
    ProgressBar progressBarWebview = ViewBindings.findChildViewById(rootView, id);
    if (progressBarWebview != null) {
      id = R.id.web_view;
      StateSavingWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        id = R.id.webview_no_internet_layout;
        LinearLayout webviewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
        if (webviewNoInternetLayout != null) {
          id = R.id.webview_progress_layout;
          RelativeLayout webviewProgressLayout = ViewBindings.findChildViewById(rootView, id);
          if (webviewProgressLayout != null) {
            // Reached only when all four lookups succeeded; the root cast needs a
            // CoordinatorLayout.
            return new FragmentWebViewBinding((CoordinatorLayout) rootView, progressBarWebview, webView,
                webviewNoInternetLayout, webviewProgressLayout);
          }
        }
      }
    }
    // Shared exit for every failed check, and the only way out of bind other than the return
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
