/*
 * Abstract fragment-level component type. It inherits the injector interfaces of eight fragments,
 * including the survey dialog fragment, along with the entry point for default view-model
 * factories. A single generated implementation can therefore inject any of these fragments and
 * supply their view-model factories.
 */
package de.sydevik.teilhabeberatung.application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import de.sydevik.teilhabeberatung.ui.AppSurveyDialogFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.LocalWebViewFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.MapFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.MoreFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.SupportFormFragment_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment_GeneratedInjector;

/**
 * Adding a fragment means adding its injector interface here; the generated subclass must then
 * implement its inject method.
 */
public abstract class App_HiltComponents$FragmentC implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AppSurveyDialogFragment_GeneratedInjector, AppointmentRequestFragment_GeneratedInjector, LocalWebViewFragment_GeneratedInjector, MapFragment_GeneratedInjector, MeetingFragment_GeneratedInjector, MoreFragment_GeneratedInjector, SupportFormFragment_GeneratedInjector, WebViewFragment_GeneratedInjector {
}
