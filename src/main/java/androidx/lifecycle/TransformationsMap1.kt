/*
 * Bundles many unrelated one-argument callbacks into a single function class, choosing the
 * behaviour from the integer classId given at construction and reading two captured values from
 * result and transform. The public invoke(Any?) entry point switches on classId. Some branches do
 * their work inline: mapping a LiveData value, setting navigation options, persisting a page,
 * measuring a scrollbar track, rewriting a page or opening the privacy page. Others cast the
 * argument and forward to a typed invoke overload, which switches on classId again. The runtime
 * types of result, transform and the argument therefore depend entirely on classId, and a
 * mismatched combination fails with a ClassCastException at the first cast.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.`SwitchKt$Switch$3$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.`NavController$activity$1`
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.room.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.startup.StartupException
import app.cash.sqldelight.TransactionWrapper
import coil.util._Logs
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.axpcore.DatabaseImpl
import com.zenvatix.axp.navigation.AxpNavResult
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import com.zenvatix.axp.sqldelight.ContentPagePersistenceScopeImpl
import com.zenvatix.axp.sqldelight.data.ContentPage
import com.zenvatix.axp.ui.`AxpFragment$AxpScreen$eventHandler$1$2$1`
import com.zenvatix.axp.ui.PageViewModel
import com.zenvatix.axp.ui.scrollbar.ScrollbarTrack
import com.zenvatix.axp.ui.scrollbar.ThumbExtKt
import com.google.android.gms.maps.model.LatLng
import com.google.common.collect.Lists
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.dagger.AxpModule
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.source.`UserRepository$$ExternalSyntheticLambda0`
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingStep
import de.sydevik.teilhabeberatung.ui.`ComposableSingletons$AxpEutbUIKt$lambda_24$1$3$1$1$3$1$1`
import de.sydevik.teilhabeberatung.ui.`ComposableSingletons$FilterActivityKt`
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.FilterActivity
import de.sydevik.teilhabeberatung.ui.`FilterActivityKt$FilterContent$2$1$1$invoke$$inlined$itemsIndexed$default$3`
import de.sydevik.teilhabeberatung.ui.`MainAppKt$MainApp$2$invoke$$inlined$onDispose$1`
import de.sydevik.teilhabeberatung.ui.SearchActivity
import de.sydevik.teilhabeberatung.ui.adapter.SearchToolbarRecyclerAdapter
import de.sydevik.teilhabeberatung.ui.adapter.SelectFromDataAdapter
import de.sydevik.teilhabeberatung.ui.fragments.MapFragment
import de.sydevik.teilhabeberatung.ui.fragments.`MapFragment$$ExternalSyntheticLambda4`
import de.sydevik.teilhabeberatung.ui.fragments.`MapFragment$loadDetails$1$1`
import de.sydevik.teilhabeberatung.ui.fragments.`MapFragment$loadDetails$2`
import de.sydevik.teilhabeberatung.ui.viewmodels.FilterViewModel
import io.ktor.client.HttpClient
import io.ktor.client.`HttpClient$1`
import io.ktor.client.utils.ClientEventsKt
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.`URLParserKt$parseQuery$1`
import io.ktor.http.content.OutgoingContent
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.reactive.`AwaitKt$awaitOne$2$1`
import kotlinx.coroutines.reactive.`AwaitKt$awaitOne$2$1$onNext$1`
import kotlinx.coroutines.sync.MutexImpl
import okhttp3.`Handshake$peerCertificates$2`
import okio.Okio
import org.reactivestreams.Subscription
import timber.log.Timber
import unnamed.`VideoKt$$ExternalSyntheticOutline0`

/**
 * Each instance is fixed to one behaviour by classId for its whole life, and Lambda(1) records an
 * arity of one. result and transform are untyped captures whose expected types are given by the
 * casts in the branch that matches classId.
 */
class `Transformations$map$1`(
    @JvmField val classId: Int,
    @JvmField val result: Any?,
    @JvmField val transform: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Effect-setup body for classIds 1, 3 and 4, where 4 lands in the else branch. Each branch
     * does its setup work immediately and returns the DisposableEffectResult object that is kept
     * for disposal.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (classId) {
            1 -> {
                val popupLayout = result as PopupLayout
                val position = transform as PopupPositionProvider
                popupLayout.setPositionProvider(position)
                // The provider is assigned before updatePosition, so the recalculated position is
                // based on the new provider.
                popupLayout.updatePosition()
                return `AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`()
            }
            3 -> {
                val host = result as NavHostController
                val owner = transform as LifecycleOwner
                // Re-registering only when the owner changes keeps the host's single
                // lifecycleObserver from being added twice to the same lifecycle. The previous
                // owner may be null on first use, and the safe calls then skip the removal.
                if (owner != host.lifecycleOwner) {
                    val lifecycleOwner = host.lifecycleOwner
                    val observer = host.lifecycleObserver
                    lifecycleOwner?.lifecycle?.removeObserver(observer)
                    host.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return `SwitchKt$Switch$3$1$invoke$$inlined$onDispose$1`()
            }
            else -> {
                val observableState = result as State<*>
                val navigator = transform as ComposeNavigator
                // The observed state and the navigator are passed into the returned disposal
                // object together with the constant 10.
                return `MainAppKt$MainApp$2$invoke$$inlined$onDispose$1`(10, observableState, navigator)
            }
        }
    }

    fun invoke(db: SupportSQLiteDatabase): Any? {
        result as AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement
        db.compileStatement(null)
        throw NullPointerException()
    }

    /**
     * Single entry point for every classId. Branches that forward with return give back the
     * overload's result; all others end at the final return Unit, except branch 13 and the early
     * exit in branch 16. classId 6, and any id without its own case, goes through the else branch
     * to invoke(Throwable?), whose own else branch unlocks a MutexImpl.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            // Map step: every value from the source is passed through the captured function, and
            // the output becomes the mediator's value, so a null output is published as well.
            0 -> {
                val mediator = result as MediatorLiveData<Any?>
                val mapFunction = transform as (Any?) -> Any?
                mediator.value = mapFunction.invoke(value)
            }
            1 -> {
                return invoke(value as DisposableEffectScope)
            }
            2 -> {
                val builder = value as NavOptionsBuilder
                // enter and exit start at -1 before the configuration lambda runs, and the pop
                // animations are forced to -1 whatever that lambda does.
                val animBuilder = AnimBuilder()
                animBuilder.enter = -1
                animBuilder.exit = -1
                `NavController$activity$1`.`INSTANCE$5`.invoke(animBuilder)
                val optionsBuilder = builder.builder
                optionsBuilder.enterAnim = animBuilder.enter
                optionsBuilder.exitAnim = animBuilder.exit
                optionsBuilder.popEnterAnim = -1
                optionsBuilder.popExitAnim = -1
                val destination = result as NavDestination
                // Only a graph destination gets the pop-up-to behaviour; for a plain destination,
                // just the animation values are applied.
                if (destination is NavGraph) {
                    val controller = transform as NavController
                    // Pop up to the start destination unless the current destination's parent lies in this graph's hierarchy
                    val isInHierarchy = NavDestination.Companion.getHierarchy(destination).any {
                        it == controller.currentDestination?.parent
                    }
                    if (!isInHierarchy) {
                        // Pops back to the start destination found from the controller's graph.
                        // saveState is copied from whatever the configuration lambda set on a
                        // fresh PopUpToBuilder.
                        builder.popUpToId = Timber.Forest.findStartDestination(controller.graph).id
                        val popUpToBuilder = PopUpToBuilder()
                        `NavController$activity$1`.`INSTANCE$6`.invoke(popUpToBuilder)
                        builder.saveState = popUpToBuilder.saveState
                    }
                }
            }
            3 -> {
                return invoke(value as DisposableEffectScope)
            }
            4 -> {
                return invoke(value as DisposableEffectScope)
            }
            5 -> {
                invoke(value as Throwable?)
            }
            7 -> {
                return invoke(value as SupportSQLiteDatabase)
            }
            8 -> {
                // The TransactionWrapper argument is only cast and is not used further; all writes
                // go through the cache's database.
                value as TransactionWrapper
                val page = result as AxpPage
                val cache = transform as AxpDatabaseCache
                // A content page stores one row of kind CONTENT, then its parts keyed by page
                // name, slot type and index. Hero and search are stored at index 0, and only when
                // present; actions and content elements are stored at their list positions. For
                // example, a page with two actions writes PAGE_ACTION rows at indices 0 and 1.
                if (page is AxpContentPage) {
                    (cache.getDb() as DatabaseImpl).contentPageQueries.insert(
                        ContentPage(page.title, "CONTENT", page.url, page.style, page.name, page.analytics)
                    )
                    val pageName = page.name
                    val hero = page.hero
                    if (hero != null) {
                        cache.persistContentElement(ContentPagePersistenceScopeImpl(pageName, null, 0, "PAGE_HERO"), hero)
                    }
                    val search = page.search
                    if (search != null) {
                        cache.persistContentElement(ContentPagePersistenceScopeImpl(pageName, null, 0, "PAGE_SEARCH"), search)
                    }
                    page.actions.forEachIndexed { index, button ->
                        cache.persistContentElement(
                            ContentPagePersistenceScopeImpl(pageName, null, index, "PAGE_ACTION"),
                            button as AxpButton
                        )
                    }
                    page.contentElements.forEachIndexed { index, element ->
                        cache.persistContentElement(
                            ContentPagePersistenceScopeImpl(pageName, null, index, "PAGE_ELEMENT"),
                            element as AxpContentElement
                        )
                    }
                } else {
                    // Any page that is neither a content page nor a web page aborts with
                    // StartupException. A web page stores a WEB row and only its actions, with no
                    // hero, search or element rows.
                    if (page !is AxpWebPage) {
                        throw StartupException(11)
                    }
                    (cache.getDb() as DatabaseImpl).contentPageQueries.insert(
                        ContentPage(page.title, "WEB", page.url, page.style, page.name, page.analytics)
                    )
                    page.actions.forEachIndexed { index, button ->
                        cache.persistContentElement(
                            ContentPagePersistenceScopeImpl(page.name, null, index, "PAGE_ACTION"),
                            button as AxpButton
                        )
                    }
                }
            }
            9 -> {
                value as AxpNavResult.Error
                val scope = result as CoroutineScope
                val state = transform as ScaffoldState
                // An error navigation result launches a coroutine in the captured scope that works
                // with the scaffold state; the error value itself is never inspected.
                Okio.`launch$default`(scope, null, null, `AxpFragment$AxpScreen$eventHandler$1$2$1`(state, null), 3)
            }
            10 -> {
                invoke(value as Boolean)
            }
            11 -> {
                invoke(value as SemanticsPropertyReceiver)
            }
            12 -> {
                val coordinates = value as LayoutCoordinates
                val orientation = result as Orientation
                // start is the node's position in the root, reduced to the single coordinate along
                // the given orientation.
                val start = ThumbExtKt.valueOf_Uv8p0NA(LayoutKt.positionInRoot(coordinates), orientation)
                val state = transform as MutableState<Any?>
                val size = coordinates.getSize_YbymL2g()
                // Length along the scroll axis, taken from the packed size bits
                val length = when (orientation.ordinal) {
                    0 -> size and 0xffffffffL
                    1 -> size shr 32
                    else -> throw StartupException(11)
                }.toInt()
                // Packs two floats into one Long: the raw bits of start go in the upper half and
                // the raw bits of start + length in the lower half. For example, start 100f and
                // length 400 give the pair (100f, 500f), which is wrapped in a ScrollbarTrack and
                // published to the state.
                val track = (start.toRawBits().toLong() shl 32) or
                    ((length + start).toRawBits().toLong() and 0xffffffffL)
                state.value = ScrollbarTrack(track)
            }
            13 -> {
                var page = value as AxpPage
                result as AxpModule
                val context = transform as Context
                // Only the content page with this exact name is rewritten, and every other page is
                // returned as it came in. contentElements[0] throws IndexOutOfBoundsException if
                // that page has no elements.
                if (page is AxpContentPage && page.name == "axp/unique-key/aktuelles") {
                    val contentElements = page.contentElements
                    val firstElement = contentElements[0]
                    val message = context.getString(R.string.newsletter_notifications_dialog_message)
                    val buttonLabel = context.getString(R.string.newsletter_notifications_dialog_button)
                    val button = AxpButton("DEFAULT", buttonLabel, null, "", false, AxpData(null, null, null, null), null, null)
                    val teaser = AxpTeaser(
                        "NOTIFICATIONS_WARNING", null, null, message, null, null, listOf(button), false,
                        null, false, null, false, 16310
                    )
                    // The first element moves behind the remaining ones, followed by the notifications teaser
                    page = AxpContentPage.`copy$default`(
                        page,
                        contentElements.subList(1, contentElements.size) + listOf(firstElement, teaser),
                        false,
                        1535
                    )
                }
                // For example, elements [A, B, C] come back as [B, C, A, teaser].
                return page
            }
            14 -> {
                // The clicked string is only cast. The link is built from datenschutz.html plus
                // the privacyPolicySuffix of the onboarding step held in the state at the moment
                // of the click.
                value as String
                val context = result as Context
                val step = (transform as MutableState<*>).value as OnboardingStep
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("fragment_type", "LocalWebView")
                intent.putExtra("link", "datenschutz.html" + step.privacyPolicySuffix)
                intent.putExtra("fragment_title", "Datenschutz")
                // The custom transition is applied only when the context is an Activity.
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            15 -> {
                invoke(value as Boolean)
            }
            16 -> {
                val setting = value as DistanceFilterSetting
                val activity = result as FilterActivity
                val viewModelLazy = activity.`viewModel$delegate`
                val permissions = listOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
                // The chosen distance filter only applies while a location permission is granted
                if (permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                    (viewModelLazy.value as FilterViewModel).savedStateHandle
                        .set(setting, "selected_distance_filter_setting")
                    // With a permission granted, the chosen setting is saved and the method
                    // returns early. Otherwise the code below sets the Boolean state in transform
                    // to true and stores DISABLED instead of the chosen setting.
                    return Unit
                }
                (transform as MutableState<Boolean>).value = true
                (viewModelLazy.value as FilterViewModel).savedStateHandle
                    .set(DistanceFilterSetting.DISABLED, "selected_distance_filter_setting")
            }
            17 -> {
                val scope = value as LazyListScope
                // One fixed item is added first, followed by a single interval that covers every
                // DistanceFilterSetting value.
                `VideoKt$$ExternalSyntheticOutline0`.`item$default`(scope, `ComposableSingletons$FilterActivityKt`.lambda_3)
                val settings = DistanceFilterSetting.values()
                val selectedSetting = result as DistanceFilterSetting
                val onSelect = transform as (Any?) -> Any?
                val key = `HttpClient$1`(8, settings)
                val itemContent = `FilterActivityKt$FilterContent$2$1$1$invoke$$inlined$itemsIndexed$default$3`(
                    settings,
                    selectedSetting,
                    onSelect
                )
                // The interval is registered with a count of settings.size, so the list gets one
                // row per enum value. Each row is built from the settings array, the selected
                // setting and the selection callback.
                val interval = LazyListInterval(null, key, ComposableLambdaImpl(itemContent, true, 1600639390))
                (scope as LazyListIntervalContent).intervals.addInterval(settings.size, interval)
            }
            18 -> {
                invoke(value as SemanticsPropertyReceiver)
            }
            19 -> {
                invoke(value as List<*>?)
            }
            20 -> {
                val details = value as ConsultingCenterDetails
                val fragment = result as MapFragment
                // When the fragment's touch-exploration check returns true, nothing happens, not
                // even the selected marker update.
                if (!fragment.`isTouchExplorationEnabled$1`()) {
                    fragment.selectedMarkerId = details.consultingCenter.nid
                    val controller = transform as ConsultingDetailController
                    details.toString()
                    Timber.Forest.d(arrayOf<Any?>())
                    // After the marker id is stored, the UI work runs only while the fragment is
                    // still added. The camera move also needs both coordinates and an existing
                    // map, and it is launched in a scope obtained from the view lifecycle owner,
                    // with a zoom of 15.
                    if (fragment.isAdded) {
                        val consultingCenter = details.consultingCenter
                        val lat = consultingCenter.coordinates?.lat
                        val lon = consultingCenter.coordinates?.lon
                        if (lat != null && lon != null && fragment.googleMap != null) {
                            val cameraUpdate = Lists.newLatLngZoom(LatLng(lat, lon), 15.0f)
                            Okio.`launch$default`(
                                _Logs.getLifecycleScope(fragment.viewLifecycleOwner),
                                null,
                                null,
                                `MapFragment$loadDetails$1$1`(fragment, cameraUpdate, null),
                                3
                            )
                        }
                        // Both button callbacks are assigned to the controller before bind fills
                        // it with the details. The posted runnable runs later from the view's
                        // message queue, not during this call.
                        controller.onRequestAppointmentButtonClick = `MapFragment$loadDetails$2`(fragment, 0)
                        controller.onFeedbackButtonClick = `MapFragment$loadDetails$2`(fragment, 1)
                        controller.bind(details)
                        fragment.binding.bottomSheetMap.getRoot_2()
                            .post(`MapFragment$$ExternalSyntheticLambda4`(fragment, 0))
                    }
                }
            }
            21 -> {
                invoke(value as List<*>?)
            }
            22 -> {
                invoke(value as Throwable?)
            }
            23 -> {
                val builder = value as HeadersBuilder
                val headers = result as Headers
                // The captured headers are handed to builder before the outgoing content's
                // headers, and the same kind of callback is used for both.
                headers.forEach(`URLParserKt$parseQuery$1`(24, builder))
                (transform as OutgoingContent).headers.forEach(`URLParserKt$parseQuery$1`(24, builder))
            }
            24 -> {
                invoke(value as Throwable?)
            }
            25 -> {
                invoke(value as Throwable?)
            }
            else -> {
                invoke(value as Throwable?)
            }
        }
        return Unit
    }

    /**
     * Semantics setup for classIds 11 and 18. Id 11 adds a click action labelled by result, whose
     * handler wraps the transform function. Any other id sets the state description from result
     * and, only when transform is non-null, the content description.
     */
    fun invoke(value: SemanticsPropertyReceiver) {
        when (this.classId) {
            11 -> {
                SemanticsPropertiesKt.onClick(
                    value,
                    result as String?,
                    `Handshake$peerCertificates$2`(10, transform as () -> Any?)
                )
            }
            else -> {
                val s = result as String?
                SemanticsProperties.StateDescription.setValue(value, s)
                val s2 = transform as String?
                if (s2 != null) {
                    SemanticsPropertiesKt.setContentDescription(value, s2)
                }
            }
        }
    }

    /**
     * Completion handler shared by classIds 5, 22, 24, 25 and every other id that reaches the else
     * branch; t is the failure cause, or null on normal completion.
     */
    fun invoke(t: Throwable?) {
        when (this.classId) {
            // Bridges a Deferred to a future. A CancellationException cancels the future, any
            // other throwable fails it, and null sets the Deferred's completed value, since
            // getCompleted throws unless the Deferred has already completed. attemptedSetting is
            // marked before each attempt, and the completer drops its tag, future and cancellation
            // future only when the future accepted the outcome.
            5 -> {
                val completer = result as CallbackToFutureAdapter.Completer<Any?>
                if (t != null) {
                    completer.attemptedSetting = true
                    val future = completer.future
                    val resolved = if (t is CancellationException) {
                        future != null && future.delegate.cancel(true)
                    } else {
                        future != null && future.delegate.setException(t)
                    }
                    if (resolved) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    val completed = (transform as Deferred<Any?>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(completed)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            // Only an abnormal completion raises the HttpResponseCancelled event on the client's
            // monitor.
            22 -> {
                if (t != null) {
                    (result as HttpClient).monitor.raise(ClientEventsKt.HttpResponseCancelled)
                }
            }
            // The captured runnable is removed from the handler however the job finished.
            24 -> {
                (result as HandlerContext).handler.removeCallbacks(transform as Runnable)
            }
            25 -> {
                val subscriber = result as `AwaitKt$awaitOne$2$1`
                val action = `AwaitKt$awaitOne$2$1$onNext$1`(transform as Subscription, 3)
                // The onNext action runs while holding the subscriber's monitor, so it cannot
                // interleave with other code synchronized on that subscriber.
                synchronized(subscriber) {
                    action.invoke()
                }
            }
            else -> {
                (result as MutexImpl).unlock(transform)
            }
        }
    }

    /**
     * List handler for classIds 19 and 21; id 21 takes the else branch.
     */
    fun invoke(list: List<*>?) {
        when (this.classId) {
            19 -> {
                val searchActivity = result as SearchActivity
                val progressBar: View =
                    searchActivity.binding.progressBar
                // 8 is View.GONE, so the progress bar is hidden before the results list is
                // submitted.
                progressBar.visibility = 8
                (transform as SelectFromDataAdapter).submitList(
                    list,
                    `UserRepository$$ExternalSyntheticLambda0`(7, searchActivity)
                )
            }
            else -> {
                val mapFragment = result as MapFragment
                val editText = mapFragment.binding.searchBarMap.videoTechnicalInfoButton as EditText
                val localeQueryStr: String =
                    editText.text.toString()
                // A null list throws at the !! operator. An empty list, or one whose first item is
                // the view model's no-results placeholder, counts as 0; otherwise every item
                // counts. For example, three centres give 3 and a lone placeholder gives 0.
                val localeFilteredConsultingCenterCount: Int = if (list!!.isNotEmpty()) {
                    val elem = list.first()
                    if (elem != mapFragment.viewModel.noResultsItem)
                        list.size
                    else
                        0
                } else
                    0
                val textView = mapFragment.binding.consultingListSearch.optOutSwitch as TextView
                // An empty query selects the text without a query. Otherwise the query is read
                // again from the same field and inserted after the count.
                if (localeQueryStr.isEmpty()) {
                    textView.text = mapFragment.getString(
                        R.string.search_results_description_empty_search,
                        localeFilteredConsultingCenterCount
                    )
                } else {
                    textView.text = mapFragment.getString(
                        R.string.search_results_description,
                        localeFilteredConsultingCenterCount,
                        (mapFragment.binding.searchBarMap.videoTechnicalInfoButton as EditText).text.toString()
                    )
                }
                (transform as SearchToolbarRecyclerAdapter).submitList(list)
            }
        }
    }

    /**
     * Boolean handler for classIds 10 and 15; id 15 takes the else branch.
     */
    fun invoke(boolean: Boolean) {
        when (this.classId) {
            // The flag is mirrored into the local state and into the view model's search mode. The
            // search query is cleared both on entering and on leaving search mode.
            10 -> {
                (transform as MutableState<Boolean>).value = boolean
                val pageViewModel = result as PageViewModel
                pageViewModel.inSearchMode.value = boolean
                pageViewModel._searchQuery.value = ""
            }
            else -> {
                (result as MutableState<Boolean>).value = boolean
                // The state gets the new value before the preference call is made with the
                // OnboardingPreferences and the same flag.
                Okio.`runBlocking$default`(
                    `ComposableSingletons$AxpEutbUIKt$lambda_24$1$3$1$1$3$1$1`(
                        transform as OnboardingPreferences,
                        boolean,
                        null
                    )
                )
            }
        }
    }
}
