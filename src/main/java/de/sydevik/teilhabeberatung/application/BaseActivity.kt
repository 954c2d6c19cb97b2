/*
 * Base activity that, in onCreate, pulls connectivity and analytics objects from the Hilt
 * application entry point, then passes connectivity changes and toolbar menu choices on to empty
 * open hooks that subclasses override. Subclasses must call super.onCreate before touching
 * entryPoint, because it is only assigned there. Back navigation, whether from the system or the
 * toolbar home button, always ends in onBackPressed so the back-specific transition is played.
 */
package de.sydevik.teilhabeberatung.application

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.Connectivity
import de.sydevik.teilhabeberatung.util.ConnectivityStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    interface BaseActivityDependencies {

        val connectivity: Connectivity
        val analyticsHelper: AnalyticsHelper
    }

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var entryPoint: BaseActivityDependencies

    final override fun onBackPressed() {
        super.onBackPressed()
        // Configure the transition animation differently for back pressed.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        entryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            BaseActivityDependencies::class.java
        )

        // UNKNOWN is dropped so handleInternetConnectivity only ever gets a definite true or
        // false; flowWithLifecycle stops collecting below STARTED and starts again on return.
        entryPoint.connectivity.connectivity
            .onEach {
                if (it != ConnectivityStatus.UNKNOWN) {
                    handleInternetConnectivity(it == ConnectivityStatus.CONNECTED)
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Final, so subclasses cannot skip the event tracking: each of the two icons logs its event
     * before calling its hook, and home goes through onBackPressed to get the back animation.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(entryPoint.analyticsHelper) {
            return when (item.itemId) {
                R.id.menu_icon_1 -> {
                    trackEvent("menue_sprache", null)
                    onSimpleLanguageMenuItemClick()
                    true
                }
                R.id.menu_icon_2 -> {
                    trackEvent("menue_video", null)
                    onSignLanguageMenuItemClick()
                    true
                }
                android.R.id.home -> {
                    Timber.d("Navigate up Button clicked")
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Empty default hooks; a subclass overrides only the ones it needs.
     */
    open fun handleInternetConnectivity(connected: Boolean) {
    }

    open fun onSimpleLanguageMenuItemClick() {
    }

    open fun onSignLanguageMenuItemClick() {
    }
}
