/*
 * Supplies Context-bound callbacks for opening links, obtaining navigation and rewriting pages.
 * onCreatePage is the one AxpModule passes into AxpConfig; it changes only the content page with
 * one fixed name and returns every other page unchanged.
 */
package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpTeaser
import de.sydevik.teilhabeberatung.R
import unnamed.createNavController

object RemoteAxpHandler {
    fun onOpenUrl(
        context: Context
    ): (String) -> Unit = { url ->
        CustomTabsIntent.Builder().build().run {
            launchUrl(context, Uri.parse(url))
        }
    }

    fun onGetNavController(context: Context): (Bundle?) -> NavController = { bundle ->
        createNavController(context).apply {
            // Restores back stack state that was saved earlier into the bundle.
            restoreState(bundle)
        }
    }

    // Inserts a notifications hint after the first element of the news page
    fun onCreatePage(context: Context): (AxpPage) -> AxpPage = { page ->
        if (page is AxpContentPage && page.name == "axp/unique-key/aktuelles") {
            val contentElements = page.contentElements
            // Precondition: the page has at least one element, since an empty list throws here.
            val first = contentElements[0]
            val message =
                context.getString(R.string.newsletter_notifications_dialog_message)
            val buttonTitle =
                context.getString(R.string.newsletter_notifications_dialog_button)
            // Elements [A, B, C] become [A, teaser, B, C] in a copy, and the original page is left
            // as it was.
            page.copy(
                contentElements = (listOf<AxpContentElement?>(
                    first,
                    AxpTeaser(
                        style = "NOTIFICATIONS_WARNING",
                        text = message,
                        actions = listOf(
                            AxpButton("DEFAULT", buttonTitle, null, "", false)
                        )
                    )
                ) + contentElements.subList(1, contentElements.size)).toMutableList()
            )
        } else {
            page
        }
    }
}
