/*
 * Sends platform network callbacks to one of two owners, chosen by classId. The observer is told
 * true when a network becomes available and false when it is lost. The tracker re-reads the active
 * network state when capabilities change or a network is lost.
 */
package coil.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.NetworkStateTracker24
import androidx.work.impl.constraints.trackers.TAG
import androidx.work.impl.constraints.trackers.getActiveNetworkState

/**
 * Network callback shared by two owners: [classId] 0 reports to a [RealNetworkObserver],
 * [classId] 1 updates a [NetworkStateTracker24].
 */
class RealNetworkObserverNetworkCallback(
    val owner: Any,
    val classId: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Only id 0 reacts here; other ids fall back to the platform default, so a tracker owner
        // is not updated on availability.
        when (classId) {
            0 -> (owner as RealNetworkObserver).onConnectivityChange(network, true)
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (classId) {
            1 -> {
                Logger.get().debug(TAG, "Network capabilities changed: $capabilities")
                val tracker = owner as NetworkStateTracker24
                // The capabilities passed in are ignored; the state is re-queried for the active
                // network.
                tracker.state = getActiveNetworkState(tracker.connectivityManager)
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onLost(network: Network) {
        // Every non-zero id is treated as a tracker here, so the cast only succeeds if such an
        // owner is a NetworkStateTracker24.
        when (classId) {
            0 -> (owner as RealNetworkObserver).onConnectivityChange(network, false)
            else -> {
                Logger.get().debug(TAG, "Network connection lost")
                val tracker = owner as NetworkStateTracker24
                tracker.state = getActiveNetworkState(tracker.connectivityManager)
            }
        }
    }

}
