/*
 * Hosts Axp content pages inside a Fragment by returning a Compose view. onCreateView sets that
 * view's content to AxpFragmentWrappedContent, and AxpScreen builds a navigation host for a start
 * route inside a Scaffold with a snackbar. The axp field must be set before AxpScreen composes,
 * because it is dereferenced with !!. Navigation errors appear as a snackbar, and a navigate-up
 * with nothing left to pop finishes the activity.
 */
package com.zenvatix.axp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController

import com.zenvatix.axp.Axp
import com.zenvatix.axp.navigation.AxpNavigation
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.navigation.DefaultAxpEventHandler

import de.sydevik.teilhabeberatung.R

import kotlinx.coroutines.launch

open class AxpFragment: Fragment() {

    var axp: Axp? = null
    /**
     * The default wrapper calls the content with a null Modifier and adds no layout of its own.
     */
    var contentWrapper: @Composable (content: @Composable (Modifier?) -> Unit) -> Unit = { content -> content(null) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                AxpFragmentWrappedContent(this@AxpFragment)
            }
        }
    }

    @Composable
    fun AxpScreen(route: String) {
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }

        val navigationError = stringResource(R.string.axp_navigation_error)
        // Keyed on navController and coroutineScope, so the handler is rebuilt only when one of
        // them changes.
        val axpEventHandler: (AxpEvent) -> Unit = remember(navController, coroutineScope) {
            // The error callback ignores its argument and always shows the fixed navigation error
            // string.
            object : DefaultAxpEventHandler(navController, null, { _ ->
                coroutineScope.launch { snackbarHostState.showSnackbar(navigationError) }
            }) {
                override fun invoke(event: AxpEvent) {
                    // navigateUp returns false when there is nothing to pop, so the host activity
                    // is finished instead. Every other event goes to the default handler.
                    when (event) {
                        is AxpNavigateUpEvent -> if(!navController.navigateUp()) activity?.finish()
                        else -> super.invoke(event)
                    }
                }
            }
        }

        // Scaffold padding keeps the pages clear of the Scaffold's own slots.
        Scaffold(
            content = { paddingValues ->
                AxpNavigation(
                    axp = axp!!,
                    startDestination = AxpScreenDestination(pageRoute = route),
                    navController = navController,
                    onEvent = axpEventHandler,
                    modifier = Modifier
                        .padding(paddingValues)
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }
        )
    }
}
