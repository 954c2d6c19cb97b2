package de.sydevik.teilhabeberatung.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Registry of specific pages in the App that open a form on the server in a custom tab.
 */
object FormInAppBrowser {
    /**
     * Define all routes and their respective paths on server.
     */
    val formPaths: Map<String, String> = mapOf(
        "/axp_more_feedback" to "artikel/ihr-feedback-nach-der-beratung-app",
        "/axp_more_your-opinion" to "artikel/ihre-meinung-ist-uns-wichtig-app",
        "/axp_more_report-barrier" to "artikel/barriere-melden-app"
    )

    /**
     * The routes are exactly the keys of formPaths, so adding an entry there registers its route.
     */
    val routes: Set<String> = formPaths.keys

    /**
     * To open a specific route in a in-app-browser with url parameter.
     * @param context that is used for the browser.
     * @param pageRoute The route that should be opened in the browser.
     * @return whether a form path is registered for the route.
     */

    fun open(context: Context, pageRoute: String): Boolean {
        // An unregistered route returns false and opens nothing.
        val formPath = formPaths[pageRoute] ?: return false
        // Current time and the mobile-app flag are appended as query parameters.
        val formUrl = "https://www.counselling-portal.example/$formPath?date=${System.currentTimeMillis()}&mobile-app=true"
        // The result is true once launch is requested. Whether the page loads is not checked.
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(formUrl))
        return true
    }
}
