package de.sydevik.teilhabeberatung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.sydevik.teilhabeberatung.ui.StateSavingWebView;

/**
 * The web view is the app's StateSavingWebView, not the platform WebView type. The opt-out part is
 * reached through its own nested binding.
 */
public final class FragmentLocalWebViewBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final OptOutViewBinding optOutView;

  @NonNull public final StateSavingWebView webView;

  public FragmentLocalWebViewBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull OptOutViewBinding optOutView,
      @NonNull StateSavingWebView webView) {
    this.rootView = rootView;
    this.optOutView = optOutView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
