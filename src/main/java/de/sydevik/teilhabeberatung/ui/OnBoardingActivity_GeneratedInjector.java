/*
 * Declares no methods, so it adds no injection step of its own.
 */
package de.sydevik.teilhabeberatung.ui;

public interface OnBoardingActivity_GeneratedInjector {
}
