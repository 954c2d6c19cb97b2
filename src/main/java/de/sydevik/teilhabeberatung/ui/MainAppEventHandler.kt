/*
 * Handles AXP events for the main app. A navigation event to the privacy URL starts DetailActivity
 * with a local web view, and every other event goes to DefaultAxpEventHandler.
 */
package de.sydevik.teilhabeberatung.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.navigation.NavHostController

import com.zenvatix.axp.navigation.AxpNavResult
import com.zenvatix.axp.navigation.DefaultAxpEventHandler
import com.zenvatix.axp.ui.AxpEvent
import com.zenvatix.axp.ui.AxpNavigationEvent

import de.sydevik.teilhabeberatung.R

public class MainAppEventHandler(controller: NavHostController, public val context: Context, appName: String?, snackbarHandler: (AxpNavResult) -> Unit) : DefaultAxpEventHandler(controller, appName, snackbarHandler) {
  // The privacy link opens the local privacy page instead of an AXP screen
  public override fun invoke(event: AxpEvent) {
    // Only an exact URL match is intercepted; other URLs and non-navigation events reach the
    // default handler.
    if (event is AxpNavigationEvent && event.url == "/axp_more_privacy") {
      val intent = Intent(context, DetailActivity::class.java)
      intent.putExtra("fragment_type", "LocalWebView")
      intent.putExtra("link", "datenschutz")
      intent.putExtra("fragment_title", "Datenschutz")
      context.startActivity(intent)
      // The transition animation is set only when the context is an Activity; for any other
      // context this step is skipped.
      val activity = context as? Activity
      if (activity != null) {
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
      }
    } else {
      super.invoke(event)
    }
  }
}
