/*
 * Creates a ConsultingDetailController for a view binding the caller supplies, adding the app-wide
 * analytics helper from the singleton part. Only the binding varies between calls, and every
 * create returns a new controller.
 */
package de.sydevik.teilhabeberatung;

import de.sydevik.teilhabeberatung.databinding.ConsultingCenterContentBinding;
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController;

/** The activity component's assisted factory of ConsultingDetailController. */
public final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1 implements ConsultingDetailController.Factory {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  DaggerApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ConsultingDetailController create(ConsultingCenterContentBinding binding) {
    return new ConsultingDetailController(binding, singletonCImpl.analyticsHelperProvider.get());
  }
}
