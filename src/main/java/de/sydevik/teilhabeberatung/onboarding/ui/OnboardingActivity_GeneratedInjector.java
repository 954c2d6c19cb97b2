/*
 * Empty interface with no members, named for OnboardingActivity injection.
 */
package de.sydevik.teilhabeberatung.onboarding.ui;

public interface OnboardingActivity_GeneratedInjector {
}
