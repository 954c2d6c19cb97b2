/*
 * Binds a CoordinatorLayout root holding an opt-out block and a StateSavingWebView, and wraps the
 * opt-out block in an OptOutViewBinding.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

import de.sydevik.teilhabeberatung.ui.StateSavingWebView;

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

  @NonNull
  public static FragmentLocalWebViewBinding bind(@NonNull View rootView) {
    // Both views are found before either is checked, and one combined test follows, so the error
    // text cannot name which id was absent.
    LinearLayout optOut = ViewBindings.findChildViewById(rootView, R.id.opt_out_view);
    StateSavingWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (optOut == null || webView == null) {
      throw new NullPointerException("Missing required view in fragment_local_web_view");
    }
    // The OptOutViewBinding gets the opt-out LinearLayout, the opt_out_switch and view3 views
    // searched only inside it, and 0 as its last argument.
    OptOutViewBinding optOutView = new OptOutViewBinding(optOut,
        ViewBindings.findChildViewById(optOut, R.id.opt_out_switch), ViewBindings.findChildViewById(optOut, R.id.view3), 0);
    // The cast requires the root to be a CoordinatorLayout.
    return new FragmentLocalWebViewBinding((CoordinatorLayout) rootView, optOutView, webView);
  }
}
