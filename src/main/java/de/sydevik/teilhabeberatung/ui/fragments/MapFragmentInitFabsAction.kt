/*
 * No-argument callbacks where kind 0 does nothing and any other kind logs a fixed info message.
 * The companion holds one shared instance of each behaviour.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import timber.log.Timber

class MapFragmentInitFabsAction(private val kind: Int) :
    () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Unit
            }
            else -> {
                Timber.i("Refresh triggered")
            }
        }
    }

    companion object {
        val noOp = MapFragmentInitFabsAction(0)

        val logInfo = MapFragmentInitFabsAction(1)
    }
}
