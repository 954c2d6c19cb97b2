/*
 * Throwable handlers where kind picks how Timber logs the error: ignored, as an error with a fixed
 * message, as info, as a warning, or as a warning with a different fixed message. The companion
 * exposes one shared instance per kind.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import timber.log.Timber

class MapFragmentInitFabsLambda(private val kind: Int) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> {
                // Unit
            }
            1 -> {
                Timber.e(error, "Error")
            }
            2 -> {
                Timber.i(error)
            }
            3 -> {
                Timber.w(error)
            }
            else -> {
                // Kind 4, and any kind above it, ends up here.
                Timber.w(error, "Filter error")
            }
        }
    }

    companion object {
        val noOp = MapFragmentInitFabsLambda(0)

        val logError = MapFragmentInitFabsLambda(1)

        val logInfo = MapFragmentInitFabsLambda(2)

        val logWarning = MapFragmentInitFabsLambda(3)

        val logWarningWithArgs = MapFragmentInitFabsLambda(4)
    }
}
