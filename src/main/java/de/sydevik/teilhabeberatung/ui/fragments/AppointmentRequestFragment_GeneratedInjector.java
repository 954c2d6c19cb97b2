package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * Marker type; generatedComponent() is cast to it before injecting an appointment request
 * fragment.
 */
public interface AppointmentRequestFragment_GeneratedInjector {
}
