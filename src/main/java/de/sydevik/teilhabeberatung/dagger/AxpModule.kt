/*
 * Assembles the Axp content framework for Hilt's ViewModel scope and handles its page-loaded hook.
 * provideRemoteAxp stores the service in a shared field, builds an HTTP data source, puts
 * callbacks from the sibling handler objects into an AxpConfig and pairs it all with a SQLDelight
 * cache. onPageLoaded, reached through AxpPageLoadedHandler, reads that stored service, so
 * provideRemoteAxp must have run first. openDataPrivacy is what the web view's JavaScript bridge
 * calls.
 */
package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.`AxpConfig$1`
import com.zenvatix.axp.RemoteAxpDataSource
import com.zenvatix.axp.RemoteAxpDataSourceSearch
import com.zenvatix.axp.sqldelight.AndroidDriverFactory
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Module
@InstallIn(ViewModelComponent::class)
object AxpModule {
    /**
     * Shared with onPageLoaded and overwritten on each provideRemoteAxp call, so the last call
     * wins.
     */
    private lateinit var teilhabeberatungService: TeilhabeberatungService

    /**
     * The content framework of the app. [baseUrl] (with a trailing slash) replaces the hosts of
     * the pages and of the search; null keeps the hosts of the framework.
     */
    @JvmStatic
    @JvmOverloads
    fun provideRemoteAxp(
        context: Context,
        service: TeilhabeberatungService,
        analyticsHelper: AnalyticsHelper,
        baseUrl: String? = null,
    ): Axp {
        teilhabeberatungService = service
        val httpClient = HttpClient(Android)
        // Pages and search share this one HttpClient.
        val dataSource = if (baseUrl == null) RemoteAxpDataSource(httpClient)
            else RemoteAxpDataSource(httpClient, baseUrl, RemoteAxpDataSourceSearch(httpClient, baseUrl))
        val config = AxpConfig(
            RemoteAxpWebHandler.onTransformUrl(),
            `AxpConfig$1`.INSTANCE,
            `AxpConfig$1`.`INSTANCE$1`,
            RemoteAxpProvider(service),
            RemoteAxpActions.onArePushNotificationsEnabled(context),
            listOf<String>(),
            RemoteAxpWebHandler.onFixWebView(),
            AxpPageLoadedHandler,
            RemoteAxpHandler.onCreatePage(context),
            AnalyticsTracker.onTrackScreen(analyticsHelper)
        )
        return Axp(dataSource, AxpDatabaseCache(AndroidDriverFactory(context, 1)), config)
    }

    /**
     * Opens DetailActivity with extras that name a local web-view fragment, the privacy page slug
     * and its title.
     */
    fun openDataPrivacy(context: Context) {
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("fragment_type", "LocalWebView")
        intent.putExtra("link", "datenschutz")
        intent.putExtra("fragment_title", "Datenschutz")
        context.startActivity(intent)
    }

    fun onPageLoaded(webView: WebView, url: String) {
        // A URL whose path is /a/b gives the slug b, and an empty path gives null.
        val slug = Uri.parse(url).pathSegments.lastOrNull()
        Timber.e("XXX slug: $slug")
        (webView.context as LifecycleOwner).lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val axpRelevantContent = RemoteAxpProvider(teilhabeberatungService).getRelevantContent()
            Timber.e("XXX axpRelevantContent: $axpRelevantContent")
        }
    }
}
