/*
 * Supplies the shared behaviour of activities that extend it. onCreate registers a back handler
 * that plays a custom transition, looks up singleton dependencies through a Hilt entry point, and
 * feeds connectivity changes into an overridable hook. The dependencies are stored in a lateinit
 * field, so onOptionsItemSelected works only after onCreate has run. Menu clicks on the two
 * toolbar icons are tracked through analytics before the matching hook is called.
 */
package de.sydevik.teilhabeberatung.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.Connectivity
import de.sydevik.teilhabeberatung.util.ConnectivityStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This class is a common base activity class that handles internet connectivity changes and
 * provides utility methods for handling menu item selection. It is meant to be extended by other
 * activities in the project.
 *
 * It listens to connectivity changes using the [Connectivity] utility,
 * and handles back press events using the [OnBackPressedCallback].
 *
 * Additionally, it provides the [onSimpleLanguageMenuItemClick],
 * [onSignLanguageMenuItemClick], and [handleInternetConnectivity] methods to be overridden
 * by subclasses.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lets this base class, which is not itself injected, read the singleton-scoped Connectivity
     * and AnalyticsHelper from the application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseActivityDependencies {

        fun connectivity(): Connectivity

        fun analyticsHelper(): AnalyticsHelper
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback before dispatching again makes the dispatcher skip it
                    // and fall through to the next handler or the default behaviour, so it does
                    // not re-enter itself. Nothing turns it back on.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                }
            }
        )

        // This must be assigned before onOptionsItemSelected reads the lateinit field, or that
        // call throws UninitializedPropertyAccessException.
        entryPoint = EntryPointAccessors.fromApplication(
            context = applicationContext,
            entryPoint = BaseActivityDependencies::class.java
        )
        entryPoint
            .connectivity()
            .connectivity
            .onEach {
                // UNKNOWN is dropped, so the hook only sees a known state. Any status other than
                // CONNECTED is passed as false.
                if (it != ConnectivityStatus.UNKNOWN) {
                    handleInternetConnectivity(it == ConnectivityStatus.CONNECTED)
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * No-op by default, for subclasses that react to connectivity.
     */
    open fun handleInternetConnectivity(isConnected: Boolean) = Unit

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // Returning true shows the inflated menu.
        return true
    }

    /**
     * Declared final so that every click on either icon is tracked. Ids that match neither icon go
     * to the superclass.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val analyticsHelper: AnalyticsHelper = entryPoint.analyticsHelper()
        return when (item.itemId) {
            R.id.menu_icon_1 -> {
                analyticsHelper.trackEvent("menue_sprache")
                onSimpleLanguageMenuItemClick()
                true
            }

            R.id.menu_icon_2 -> {
                analyticsHelper.trackEvent("menue_video")
                onSignLanguageMenuItemClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    open fun onSimpleLanguageMenuItemClick() = Unit

    open fun onSignLanguageMenuItemClick() = Unit

    /**
     * Set in onCreate.
     */
    private lateinit var entryPoint: BaseActivityDependencies
}
