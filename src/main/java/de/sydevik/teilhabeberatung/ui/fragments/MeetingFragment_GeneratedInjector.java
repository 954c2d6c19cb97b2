package de.sydevik.teilhabeberatung.ui.fragments;

/**
 * generatedComponent() is cast to it to inject a meeting fragment.
 */
public interface MeetingFragment_GeneratedInjector {
  void injectMeetingFragment(MeetingFragment meetingFragment);
}
