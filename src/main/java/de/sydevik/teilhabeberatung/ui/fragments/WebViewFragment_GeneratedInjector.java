package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * Marker type; generatedComponent() is cast to it before injecting a web view fragment.
 */
public interface WebViewFragment_GeneratedInjector {
}
