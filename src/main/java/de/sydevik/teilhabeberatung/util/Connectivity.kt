package de.sydevik.teilhabeberatung.util

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.google.android.gms.common.api.internal.zabx
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Cold flow, so each collector registers its own receiver.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Context.connectivity(): Flow<ConnectivityStatus> = callbackFlow {
    // emit an initial status before any broadcast arrives
    send(ConnectivityStatus.UNKNOWN)

    val receiver = zabx(this@connectivity, this)

    registerReceiver(
        receiver,
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
    )

    // Unregisters when collection stops, so the receiver does not outlive its collector.
    awaitClose {
        unregisterReceiver(receiver)
    }
}
