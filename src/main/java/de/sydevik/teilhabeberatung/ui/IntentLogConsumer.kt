/*
 * Logs the "url" string extra, if any, together with each received Intent.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import androidx.core.util.Consumer
import timber.log.Timber

class IntentLogConsumer : Consumer<Intent> {
    override fun accept(t: Intent) {
        Timber.d("${t.extras?.getString("url")} $t")
    }
}
