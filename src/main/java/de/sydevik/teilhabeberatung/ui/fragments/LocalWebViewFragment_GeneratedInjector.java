package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * Marker type; generatedComponent() is cast to it before injecting a local web view fragment.
 */
public interface LocalWebViewFragment_GeneratedInjector {
}
