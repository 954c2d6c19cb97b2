package com.zenvatix.axp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController

import com.zenvatix.axp.Axp
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.navigation.DefaultAxpEventHandler

import kotlinx.coroutines.launch

open class AxpFragment: Fragment() {

    var axp: Axp? = null
    var contentWrapper: (@Composable () -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                AxpScreen(route = "")
            }
        }
    }

    @Composable
    fun AxpScreen(route: String) {
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on navController and coroutineScope, so recompositions reuse one handler until
        // either changes.
        val axpEventHandler: AxpEventHandler = remember(navController, coroutineScope) {
            // showSnackbar suspends, so each message is shown from a coroutine in the
            // composition's scope.
            object : DefaultAxpEventHandler(navController, null, { message: String ->
                coroutineScope.launch { snackbarHostState.showSnackbar(message) }
            }) {
                // navigateUp returns false when there is no entry to go back to; the host activity
                // is then finished, or nothing happens if the fragment is detached.
                override fun invoke(event: AxpEvent) {
                    when (event) {
                        is AxpNavigateUpEvent -> if(!navController.navigateUp()) activity?.finish()
                        else -> super.invoke(event)
                    }
                }
            }
        }

        // Scaffold padding keeps Hero clear of the Scaffold's own slots before the extra
        // horizontal spacing is added.
        Scaffold(
            content = { paddingValues ->
                Hero(
                    axpScreenDestination = AxpScreenDestination(contentPageName = route),
                    axpEventHandler = axpEventHandler,
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = MaterialTheme.spacing.extraJumbo)
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }
        )
    }
}
