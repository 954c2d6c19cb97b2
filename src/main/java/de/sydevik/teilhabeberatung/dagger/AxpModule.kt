package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import de.sydevik.teilhabeberatung.ui.DetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Module
@InstallIn(ViewModelComponent::class)
object AxpModule {
    /**
     * Extra keys and values must match what DetailActivity reads. No NEW_TASK flag is added, so
     * context should be an Activity.
     */
    fun openDataPrivacy(context: Context) {
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("fragment_type", "LocalWebView")
        intent.putExtra("link", "datenschutz")
        intent.putExtra("fragment_title", "Datenschutz")
        context.startActivity(intent)
    }

    /**
     * webView.context must be a LifecycleOwner or the cast throws. The launched work is cancelled
     * with that lifecycle.
     */
    fun onPageLoaded(webView: WebView, url: String) {
        val slug = Uri.parse(url).pathSegments.lastOrNull()
        Timber.e("XXX slug: $slug")
        (webView.context as LifecycleOwner).lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // Network calls run on the IO dispatcher, off the main thread.
            val service = RetrofitClient.getTeilhabeberatungService(webView.context)
            val response = service.relevantContent2(slug)
            val axpRelevantContent = RemoteAxpProvider(service).getRelevantContent()
            Timber.e("XXX axpRelevantContent: $axpRelevantContent")
        }
    }
}
