/*
 * Fills the fields of the fragment types it knows with app-wide objects from the singleton part,
 * and forwards view-model factory requests to its activity component. Each inject method writes
 * straight into the fragment's fields. The Builder takes the fragment only to null-check it, so a
 * component holds nothing about the fragment it serves.
 */
package de.sydevik.teilhabeberatung;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

import de.sydevik.teilhabeberatung.application.App_HiltComponents$FragmentC;
import de.sydevik.teilhabeberatung.ui.AppSurveyDialogFragment;
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestFragment;
import de.sydevik.teilhabeberatung.ui.fragments.LocalWebViewFragment;
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment;
import de.sydevik.teilhabeberatung.ui.fragments.SupportFormFragment;
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment;

/** The fragment component; the Hilt_* fragment bases read the singleton part through it. */
public final class DaggerApp_HiltComponents_SingletonC$FragmentCImpl extends App_HiltComponents$FragmentC implements FragmentComponent {
  public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  DaggerApp_HiltComponents_SingletonC$FragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, so fragments see the same set of creatable view models
    // as their activity.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * This method and the next three are empty, so those fragments receive nothing from this
   * component.
   */
  @Override
  public void injectMoreFragment() {
  }

  @Override
  public void injectAppSurveyDialogFragment(AppSurveyDialogFragment appSurveyDialogFragment) {
  }

  @Override
  public void injectSupportFormFragment(SupportFormFragment supportFormFragment) {
  }

  @Override
  public void injectAppointmentRequestFragment(AppointmentRequestFragment appointmentRequestFragment) {
  }

  @Override
  public void injectLocalWebViewFragment(LocalWebViewFragment localWebViewFragment) {
    // The provider caches its instance, so this fragment shares the app's single AnalyticsHelper
    // and OnboardingPreferences.
    localWebViewFragment.analyticsHelper = singletonCImpl.analyticsHelperProvider.get();
    localWebViewFragment.onboardingPreferences = singletonCImpl.provideOnboardingPreferencesProvider.get();
  }

  @Override
  public void injectMeetingFragment(MeetingFragment meetingFragment) {
    // The analytics helper is the shared app instance, as for the other fragments.
    meetingFragment.analyticsHelper = singletonCImpl.analyticsHelperProvider.get();
    // The @ConfigBaseUrl binding is a constant.
    meetingFragment.baseUrl = "https://www.counseling-portal.example/";
  }

  @Override
  public void injectWebViewFragment(WebViewFragment webViewFragment) {
    webViewFragment.analyticsHelper = singletonCImpl.analyticsHelperProvider.get();
  }

  static final class Builder implements FragmentComponentBuilder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    Builder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public Builder fragment(Fragment fragment) {
      // A null fragment throws here; otherwise the fragment is discarded.
      Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Each build gives a new fragment component that shares its activity component and the
      // singleton part.
      return new DaggerApp_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityCImpl);
    }
  }
}
