package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * generatedComponent() is cast to it to inject a web view fragment.
 */
public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
