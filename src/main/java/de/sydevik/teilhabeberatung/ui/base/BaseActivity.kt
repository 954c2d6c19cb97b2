/*
 * Gives activities a shared base for back navigation, connectivity and the toolbar menu. On
 * creation it adds a back handler that plays a reverse animation and gets singleton dependencies
 * through a Hilt entry point. It then passes connectivity changes to an overridable hook while the
 * lifecycle is at least started. It also inflates a shared toolbar menu and sends its two items to
 * analytics and then to overridable click hooks.
 */
package de.sydevik.teilhabeberatung.ui.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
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

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base activity to handle shared elements like connectivity states, toolbar menus, etc.
 */
abstract class BaseActivity : AppCompatActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseActivityDependencies {
        val connectivityProvider: Connectivity
        val analyticsHelperProvider: AnalyticsHelper
    }

    /**
     * Assigned in onCreate and read by onOptionsItemSelected, so any access before onCreate throws
     * because the lateinit property is still unset.
     */
    lateinit var entryPoint: BaseActivityDependencies

    /**
     * Receives false when the connectivity flow fails and otherwise whether the status is
     * CONNECTED; it does nothing unless overridden.
     */
    open fun handleInternetConnectivity(isAvailable: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling this callback before dispatching again makes the dispatcher skip it
                // and use the next handler or the default back behaviour, instead of calling this
                // callback again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
        })
        entryPoint = EntryPointAccessors.fromApplication(applicationContext, BaseActivityDependencies::class.java)
        entryPoint.connectivityProvider.connectivity
            .catch {
                handleInternetConnectivity(false)
            }
            .flowWithLifecycle(lifecycle)
            .onEach { if (it != ConnectivityStatus.UNKNOWN) handleInternetConnectivity(it == ConnectivityStatus.CONNECTED) }
            .launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Final, so subclasses react through the two click hooks; each known item logs its event first
     * and returns true, and other ids fall back to the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val analyticsHelper = entryPoint.analyticsHelperProvider
        return when (item.itemId) {
            R.id.menu_icon_1 -> {
                analyticsHelper.trackEvent("menue_sprache", null)
                onSimpleLanguageMenuItemClick()
                true
            }

            R.id.menu_icon_2 -> {
                analyticsHelper.trackEvent("menue_video", null)
                onSignLanguageMenuItemClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    open fun onSimpleLanguageMenuItemClick() {
    }

    open fun onSignLanguageMenuItemClick() {
    }

}
