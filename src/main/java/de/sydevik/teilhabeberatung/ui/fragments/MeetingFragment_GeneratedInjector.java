package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * Marker type; generatedComponent() is cast to it before injecting a meeting fragment.
 */
public interface MeetingFragment_GeneratedInjector {
}
