package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * generatedComponent() is cast to it to inject an appointment request fragment.
 */
public interface AppointmentRequestFragment_GeneratedInjector {
  void injectAppointmentRequestFragment(AppointmentRequestFragment appointmentRequestFragment);
}
