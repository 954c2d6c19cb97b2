/*
 * Turns the platform connectivity broadcast into a cold Flow. Each collection first emits UNKNOWN,
 * then registers a receiver that pushes CONNECTED or DISCONNECTED on every broadcast. When
 * collection is cancelled, that receiver is unregistered.
 */
package de.sydevik.teilhabeberatung.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
fun Context.connectivity(): Flow<ConnectivityStatus> = callbackFlow {
    // emit an initial status before any broadcast arrives
    send(ConnectivityStatus.UNKNOWN)

    // The receiver keeps the producer scope so the broadcast callback can send into this flow.
    val receiver = ConnectivityReceiver(this)

    registerReceiver(
        receiver,
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
    )

    // Suspends until the collector cancels; unregistering here keeps receivers from outliving
    // their collection.
    awaitClose {
        unregisterReceiver(receiver)
    }
}

enum class ConnectivityStatus { UNKNOWN, CONNECTED, DISCONNECTED }

/** The connectivity of the app context, served to the BaseActivity entry points. */
class Connectivity(context: Context) {
    /**
     * The flow is cold, so each collector registers its own receiver.
     */
    val connectivity: Flow<ConnectivityStatus> = context.connectivity()
}

private class ConnectivityReceiver(val scope: ProducerScope<ConnectivityStatus>) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as disconnected.
        val connected = manager.activeNetworkInfo?.isConnected == true
        // trySend never suspends inside onReceive; if the channel is full or closed, the status is
        // dropped.
        scope.trySend(if (connected) ConnectivityStatus.CONNECTED else ConnectivityStatus.DISCONNECTED)
    }
}
