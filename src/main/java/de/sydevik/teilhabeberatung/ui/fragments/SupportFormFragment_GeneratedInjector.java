/*
 * Declares the call Hilt_SupportFormFragment makes to inject a SupportFormFragment during attach.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

public interface SupportFormFragment_GeneratedInjector {
  void injectSupportFormFragment(SupportFormFragment supportFormFragment);
}
