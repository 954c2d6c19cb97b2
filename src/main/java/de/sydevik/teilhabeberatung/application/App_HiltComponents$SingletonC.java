/*
 * Abstract application-wide component. Because it implements App_GeneratedInjector,
 * Hilt_App.onCreate can cast it and inject the App; it also exposes BaseActivity dependencies and
 * the retained-component builder.
 */
package de.sydevik.teilhabeberatung.application;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, App_GeneratedInjector, BaseActivity.BaseActivityDependencies {
}
