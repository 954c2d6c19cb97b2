/*
 * Abstract activity-level component type. By inheritance it gathers the injector interfaces of six
 * activities, plus the entry points for default view-model factories and for fragment component
 * builders. One generated component implementation can then serve every one of these activities.
 */
package de.sydevik.teilhabeberatung.application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import de.sydevik.teilhabeberatung.ui.ConsultingCenterActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.DetailActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.map.FilterActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.MainActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.OnBoardingActivity_GeneratedInjector;
import de.sydevik.teilhabeberatung.ui.SearchActivity_GeneratedInjector;

/**
 * Each interface only adds abstract methods, and the concrete generated subclass must implement
 * every one of them.
 */
public abstract class App_HiltComponents$ActivityC implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ConsultingCenterActivity_GeneratedInjector, DetailActivity_GeneratedInjector, FilterActivity_GeneratedInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, SearchActivity_GeneratedInjector {
}
