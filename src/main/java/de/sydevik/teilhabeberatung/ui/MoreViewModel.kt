/*
 * Supplies the data for the "more" screen: a fixed list of links, plus a survey link placed first
 * once it has been fetched. The view model keeps the current data in a state flow that starts with
 * the fixed config and hands it to RxJava observers as a Flowable. The first time anything
 * subscribes, it calls the survey use case. If that returns a URL, the state is replaced by a copy
 * whose links begin with a "Browser" link. A flag in the saved state handle keeps the fetch from
 * running again for the same saved state.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.GetAppSurveyUseCase
import de.sydevik.teilhabeberatung.data.More
import de.sydevik.teilhabeberatung.data.StringResTextResource
import io.reactivex.Flowable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlowable

/**
 * What url holds depends on type: a view name for View, a local page name for LocalWebView, a
 * URL for WebView.
 */
val moreConfig = More(
    info = "Hier finden Sie weitere Informationen zur App oder Sie können Ihre Meinung zur Fachstelle Teilhabeberatung abgeben.",
    links = listOf(
        More.Link(
            title = "Einführung in die App",
            type = "View",
            url = "StartViewController"
        ),
        More.Link(
            title = "Nutzerleitfaden",
            type = "LocalWebView",
            url = "nutzerleitfaden"
        ),
        More.Link(
            title = "Ihre Meinung",
            type = "WebView",
            url = "https://www.teilhabeberatung.de/node/8",
            infoText = StringResTextResource(R.string.webview_header_your_opinion)
        ),
        More.Link(
            title = "Barriere melden",
            type = "WebView",
            url = "https://www.teilhabeberatung.de/artikel/barriere-melden-app",
            infoText = StringResTextResource(R.string.webview_header_report_barrier)
        ),
        More.Link(
            title = "Datenschutz",
            type = "LocalWebView",
            url = "datenschutz"
        ),
        More.Link(
            title = "Impressum",
            type = "LocalWebView",
            url = "impressum"
        )
    )
)

/**
 * The context is used only to resolve the survey link's title string.
 */
class MoreViewModel(
    private val context: Context,
    private val getAppSurvey: GetAppSurveyUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val moreDataFlow = MutableStateFlow<More?>(moreConfig)
    // Each Flowable subscriber collects the state flow, which raises its subscription count. A new
    // subscriber gets the current value first.
    val moreData: Flowable<More> = moreDataFlow.filterNotNull().asFlowable()

    // With distinctUntilChanged, counts 0,1,2,1,0,1 map to false,true,true,true,false,true and
    // pass on as false,true,false,true. So the check runs only when the count rises from zero.
    init {
        // Once the data is first observed, fetch the survey link (only once per saved state)
        // and prepend it to the default links.
        moreDataFlow
            .subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { isActive ->
                if (!isActive) return@onEach
                // The flag is set before the fetch starts. A later resubscription therefore skips
                // the fetch even if the survey came back null.
                if (savedStateHandle.get<Boolean>("didLoadSurvey") == true) return@onEach
                savedStateHandle["didLoadSurvey"] = true

                coroutineScope {
                    // Awaiting right away keeps onEach suspended until the use case returns.
                    val survey = async { getAppSurvey() }.await()
                    if (survey != null) {
                        // The copy starts from moreConfig, not the current value, so only one
                        // survey link is ever prepended. For example, six links become seven, with
                        // the survey at index 0.
                        moreDataFlow.value = moreConfig.copy(
                            links = listOf(
                                More.Link(
                                    title = context.getString(R.string.survey_dialog_title),
                                    type = "Browser",
                                    url = survey
                                )
                            ) + moreConfig.links
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
