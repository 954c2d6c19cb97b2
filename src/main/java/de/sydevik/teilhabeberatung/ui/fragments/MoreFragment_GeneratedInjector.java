/*
 * Declares the no-argument injection call Hilt_MoreFragment makes on its component.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment();
}
