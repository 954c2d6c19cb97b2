/*
 * Abstract view-model component that exposes only the entry point for Hilt's view-model factory.
 */
package de.sydevik.teilhabeberatung.application;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
