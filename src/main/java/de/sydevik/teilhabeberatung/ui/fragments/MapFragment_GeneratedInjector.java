/*
 * Declares nothing; Hilt_MapFragment.inject() only casts the component through it, then sets
 * fields directly.
 */
package de.sydevik.teilhabeberatung.ui.fragments;

public interface MapFragment_GeneratedInjector {
}
