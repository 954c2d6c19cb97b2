/*
 * Declares the hook through which the singleton component injects the App instance.
 */
package de.sydevik.teilhabeberatung.application;

import de.sydevik.teilhabeberatung.App;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
