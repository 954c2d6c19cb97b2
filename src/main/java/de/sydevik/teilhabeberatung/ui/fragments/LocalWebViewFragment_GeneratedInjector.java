package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * generatedComponent() is cast to it to inject a local web view fragment.
 */
public interface LocalWebViewFragment_GeneratedInjector {
  void injectLocalWebViewFragment(LocalWebViewFragment localWebViewFragment);
}
