/*
 * Runs one of many unrelated behaviours through a single function object. The integer classId
 * picks a branch in invoke. firstArg and secondArg hold the values that branch captured, and the
 * invoke argument carries the per-call input. Branches 3 and 4 hand off to private helpers: the
 * first resolves a typeface request against a font list and falls back to platform typefaces, and
 * the second records a typeface result in an LRU cache. The other branches update Compose state,
 * persist page data, inflate view bindings, build labels or remove a posted callback. The branches
 * share no state beyond the two captured fields, so a classId paired with the wrong argument types
 * fails at its first cast.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.`Toolbar$1`
import androidx.collection.LruCache
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.TypefaceCompatApi26
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.compose.`NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.recyclerview.widget.ListAdapter
import androidx.room.`RxRoom$3`
import androidx.viewbinding.ViewBinding
import androidx.work.`CoroutineWorker$startWork$1`
import coil.disk.`DiskLruCache$Editor`
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import com.zenvatix.axp.sqldelight.ContentPagePersistenceScopeImpl
import com.zenvatix.axp.sqldelight.data.ContentPage
import com.zenvatix.axp.ui.AxpSearchProvider
import com.zenvatix.axp.ui.`ErrorKt$$ExternalSyntheticLambda3`
import com.zenvatix.axp.ui.PageViewModel
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.`OnboardingPreferences$isMapEnabled$1`
import de.sydevik.teilhabeberatung.ui.SearchActivity
import de.sydevik.teilhabeberatung.ui.`SearchActivity$$ExternalSyntheticLambda8`
import de.sydevik.teilhabeberatung.ui.adapter.SelectFromDataAdapter
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestFragment
import de.sydevik.teilhabeberatung.ui.fragments.DatePickerField
import de.sydevik.teilhabeberatung.ui.fragments.`MapFragment$$ExternalSyntheticLambda13`
import de.sydevik.teilhabeberatung.ui.fragments.TimePickerField
import de.sydevik.teilhabeberatung.ui.map.ChipConfig
import de.sydevik.teilhabeberatung.ui.map.FilterConfig
import de.sydevik.teilhabeberatung.ui.map.FilterViewModel
import de.sydevik.teilhabeberatung.ui.map.`FilterViewModel$1$1`
import io.ktor.util.AttributesJvmKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.ResumeUndispatchedRunnable
import kotlinx.coroutines.android.HandlerContext
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * classId is fixed per instance and selects the branch that invoke runs. firstArg and secondArg
 * may be null only where a branch casts them to a nullable type, as branch 2 does with its
 * Throwable.
 */
class `Transformations$$ExternalSyntheticLambda1`(
    @JvmField val classId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * firstArg is the resolver, secondArg is the request and obj is the completion callback. A
     * FontListFontFamily is resolved by picking fonts and loading the first pick. Any other family
     * leaves result null, so the platform block at the end handles it, and that block throws if
     * the family is neither default nor generic.
     */
    private fun resolveTypeface(obj: Any?): Any? {
        val impl = firstArg as FontFamilyResolverImpl
        val request = secondArg as TypefaceRequest
        @Suppress("UNCHECKED_CAST")
        val onAsyncCompletion = obj as (TypefaceResult.Immutable) -> Unit
        val fontListFontFamilyTypefaceAdapter = impl.fontListFontFamilyTypefaceAdapter
        val platformFontLoader = impl.platformFontLoader
        val createDefaultTypeface = impl.createDefaultTypeface
        val fontFamily = request.fontFamily
        var result: Any?
        if (fontFamily !is FontListFontFamily) {
            result = null
        } else {
            val fonts = fontFamily.fonts
            val fontWeight = request.fontWeight
            val fontStyle = request.fontStyle
            // The first pass keeps only fonts whose weight and style both equal the request's.
            var matching = ArrayList<Any?>(fonts.size)
            for (i in 0 until fonts.size) {
                val font = fonts[i] as ResourceFont
                if (font.weight == fontWeight && font.style == fontStyle) {
                    matching.add(font)
                }
            }
            // No exact match: narrow by style, then pick the closest available weight
            if (matching.isEmpty()) {
                val sameStyle = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    if ((fonts[i] as ResourceFont).style == fontStyle) {
                        sameStyle.add(fonts[i])
                    }
                }
                // If no font has the requested style, the weight search runs over every font in
                // the family.
                val candidates: List<Any?> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                val weight = fontWeight.weight
                // The requested weight picks one of three searches: below W400, above W500, or
                // W400 to W500 inclusive.
                if (fontWeight < FontWeight.W400) {
                    // Light request: prefer the closest lighter weight
                    var lighter: FontWeight? = null
                    var heavier: FontWeight? = null
                    for (i in 0 until candidates.size) {
                        val candidate = (candidates[i] as ResourceFont).weight
                        val candidateWeight = candidate.weight
                        // Candidates lighter than the target keep the heaviest of them in lighter.
                        // At or above the target, an exact weight sets both variables and stops
                        // the loop; otherwise heavier keeps the lightest weight seen so far.
                        if (candidateWeight < weight) {
                            if (lighter == null || candidateWeight > lighter.weight) {
                                lighter = candidate
                            }
                        } else {
                            if (candidateWeight <= weight) {
                                lighter = candidate
                                heavier = lighter
                                break
                            }
                            if (heavier == null || candidateWeight < heavier.weight) {
                                heavier = candidate
                            }
                        }
                    }
                    // A light request uses a heavier weight only when no lighter one exists.
                    // Example: a request for W300 over W200, W500 and W700 ends with lighter W200
                    // and heavier W500, so W200 is chosen.
                    if (lighter == null) {
                        lighter = heavier
                    }
                    // This gathers every candidate with the chosen weight, so several fonts can
                    // match; only the first is loaded below.
                    matching = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        if ((candidates[i] as ResourceFont).weight == lighter) {
                            matching.add(candidates[i])
                        }
                    }
                } else {
                    val w500 = FontWeight.W500
                    if (fontWeight > w500) {
                        // Bold request: prefer the closest heavier weight
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as ResourceFont).weight
                            val candidateWeight = candidate.weight
                            if (candidateWeight < weight) {
                                if (lighter == null || candidateWeight > lighter.weight) {
                                    lighter = candidate
                                }
                            } else {
                                if (candidateWeight <= weight) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidateWeight < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                        }
                        // A bold request prefers any heavier weight that was found. Example: a
                        // request for W600 over W400 and W800 ends with lighter W400 and heavier
                        // W800, so W800 is chosen.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matching = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            if ((candidates[i] as ResourceFont).weight == lighter) {
                                matching.add(candidates[i])
                            }
                        }
                    } else {
                        // Regular/medium request: search up to W500 first, then above it
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as ResourceFont).weight
                            // The first pass for a regular or medium request only considers
                            // candidates at or below W500. Example: a request for W400 over W300
                            // and W500 ends with heavier W500, which replaces lighter W300.
                            if (candidate.weight <= w500.weight) {
                                val candidateWeight = candidate.weight
                                if (candidateWeight < weight) {
                                    if (lighter == null || candidateWeight > lighter.weight) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateWeight <= weight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.weight) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matching = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            if ((candidates[i] as ResourceFont).weight == lighter) {
                                matching.add(candidates[i])
                            }
                        }
                        // When nothing at or below W500 matched, a second pass searches weights of
                        // W500 and up. Example: a request for W400 with only W700 available ends
                        // with heavierAbove W700.
                        if (matching.isEmpty()) {
                            val lowerBound: FontWeight? = FontWeight.W500
                            var lighterAbove: FontWeight? = null
                            var heavierAbove: FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as ResourceFont).weight
                                if (lowerBound == null || candidate.weight >= lowerBound.weight) {
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight < weight) {
                                        if (lighterAbove == null || candidateWeight > lighterAbove.weight) {
                                            lighterAbove = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= weight) {
                                            lighterAbove = candidate
                                            heavierAbove = lighterAbove
                                            break
                                        }
                                        if (heavierAbove == null || candidateWeight < heavierAbove.weight) {
                                            heavierAbove = candidate
                                        }
                                    }
                                }
                            }
                            if (heavierAbove != null) {
                                lighterAbove = heavierAbove
                            }
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                if ((candidates[i] as ResourceFont).weight == lighterAbove) {
                                    matching.add(candidates[i])
                                }
                            }
                        }
                    }
                }
            }
            val asyncTypefaceCache = fontListFontFamilyTypefaceAdapter.asyncTypefaceCache
            val pair: Pair<List<Any?>?, Any?>
            // Only matching[0] is used. An empty match list, which only occurs for a family with
            // no fonts, skips loading and uses the default typeface.
            if (matching.size > 0) {
                val font = matching[0] as ResourceFont
                val lock = asyncTypefaceCache.stack as Result<*>
                var typeface: Any? = null
                run lookup@{
                    // The lookup holds the cache's lock. It checks the LruCache first and then the
                    // scatter map, and either hit is accepted.
                    synchronized(lock) {
                        val key = AsyncTypefaceCache.Key(font)
                        @Suppress("UNCHECKED_CAST")
                        var cached = (asyncTypefaceCache.root as LruCache<Any, Any>).get(key)
                            as AsyncTypefaceCache.AsyncTypefaceResult?
                        if (cached == null) {
                            @Suppress("UNCHECKED_CAST")
                            cached = (asyncTypefaceCache.current as MutableScatterMap<Any, Any>).get(key)
                                as AsyncTypefaceCache.AsyncTypefaceResult?
                        }
                        if (cached != null) {
                            typeface = cached.result
                            // On a hit the cached result is used as it is, even when it is null,
                            // and the load and store steps are skipped.
                            return@lookup
                        }
                    }
                    // Loading runs outside the lock. On API 26 and up, the font's variation
                    // settings are applied to the loaded typeface. Any exception is caught,
                    // including the NullPointerException that the !! raises if getFont returns
                    // null, and the request's default typeface is used instead.
                    typeface = try {
                        val context = platformFontLoader.context
                        if (font is ResourceFont) {
                            val loaded: Typeface = ResourcesCompat.getFont(context, font.resId)!!
                            val variationSettings = font.variationSettings
                            if (Build.VERSION.SDK_INT >= 26) {
                                TypefaceCompatApi26.setFontVariationSettings(loaded, variationSettings, context)
                            } else {
                                loaded
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        createDefaultTypeface.invoke(request)
                    }
                    // On a miss, the cache, the font, the loader and whatever typeface was
                    // obtained, including a fallback default, are passed to
                    // UiApplier.`put$default`.
                    UiApplier.`put$default`(asyncTypefaceCache, font, platformFontLoader, typeface)
                }
                // A null typeface, whether from the cache or from a font that is not a
                // ResourceFont, becomes the request's default typeface.
                val typefaceOrDefault = typeface ?: createDefaultTypeface.invoke(request)
                // The request's synthesis setting and its requested weight and style are passed
                // with the chosen font. These can differ from the font's own weight and style when
                // the search fell back to another weight.
                val synthesized = AttributesJvmKt.synthesizeTypeface_FxwP2eA(
                    request.fontSynthesis, typefaceOrDefault, font,
                    request.fontWeight, request.fontStyle
                )
                pair = Pair(null, synthesized)
            } else {
                pair = Pair(null, createDefaultTypeface.invoke(request))
            }
            val first = pair.first
            val second = pair.second
            if (first == null) {
                result = TypefaceResult.Immutable(second, true)
            } else {
                val loader = AsyncFontListLoader(
                    first, second, request, fontListFontFamilyTypefaceAdapter.asyncTypefaceCache,
                    onAsyncCompletion, platformFontLoader
                )
                JobKt.`launch$default`(
                    fontListFontFamilyTypefaceAdapter.asyncLoadScope, null,
                    `CoroutineWorker$startWork$1`(loader, null, 8), 1
                )
                result = TypefaceResult.Async(loader)
            }
        }
        // Not a font list family: fall back to the platform typefaces
        if (result == null) {
            // The platform fallback calls createDefault for a null or DefaultFontFamily family and
            // createNamed for a GenericFontFamily. Any other family yields null, which becomes the
            // "Could not load font" exception.
            val typefaces = (impl.platformFamilyTypefaceAdapter as `Toolbar$1`).`this$0` as PlatformTypefaces
            val platformFamily = request.fontFamily
            val fontStyle = request.fontStyle
            val fontWeight = request.fontWeight
            val immutable: TypefaceResult.Immutable? =
                if (platformFamily != null && platformFamily !is DefaultFontFamily) {
                    if (platformFamily !is GenericFontFamily) {
                        null
                    } else {
                        TypefaceResult.Immutable(typefaces.createNamed_RetOiIg(platformFamily, fontWeight, fontStyle), true)
                    }
                } else {
                    TypefaceResult.Immutable(typefaces.createDefault_FO1MlWM(fontWeight, fontStyle), true)
                }
            if (immutable == null) {
                throw IllegalStateException("Could not load font")
            }
            result = immutable
        }
        return result
    }

    /**
     * firstArg holds the cache and its lock, secondArg is the request key and obj is the result.
     * Under the lock, a cacheable result is stored for the request. A non-cacheable one removes
     * any earlier entry, so the cache holds nothing for that request afterwards.
     */
    private fun updateTypefaceCache(obj: Any?): Any? {
        val cacheHolder = firstArg as `RxRoom$3`
        val request = secondArg as TypefaceRequest
        val result = obj as TypefaceResult
        synchronized(cacheHolder.`val$tableNames` as Result<*>) {
            @Suppress("UNCHECKED_CAST")
            val cache = cacheHolder.`val$database` as LruCache<TypefaceRequest, TypefaceResult>
            if (result.cacheable) {
                cache.put(request, result)
            } else {
                cache.remove(request)
            }
        }
        return Unit
    }

    /**
     * Branches 3, 5, 13 and 14 return a computed value; every other branch returns Unit after its
     * side effects.
     */
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            // Applies the captured inner instance to obj and writes its result into the
            // MediatorLiveData, so one source change becomes one mediator value.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (firstArg as MediatorLiveData<Any?>).value =
                    (secondArg as `Transformations$$ExternalSyntheticLambda1`).invoke(obj)
                return Unit
            }

            1 -> {
                // Records obj as written in the composition, then adds it to the optional set; a
                // null set skips the add.
                val composition = firstArg as ControlledComposition
                @Suppress("UNCHECKED_CAST")
                val set = secondArg as MutableScatterSet<Any?>?
                (composition as CompositionImpl).recordWriteOf(obj)
                set?.add(obj)
                return Unit
            }

            2 -> {
                // Under stateLock this builds closeCause. With no secondArg cause, the cause is
                // null. Otherwise a non-cancellation obj is attached to it as suppressed. Example:
                // an IOException cause and an IllegalStateException obj give an IOException that
                // carries the other as suppressed. The state then moves to ShutDown.
                val recomposer = firstArg as Recomposer
                var cause = secondArg as Throwable?
                var other = obj as Throwable?
                synchronized(recomposer.stateLock) {
                    if (cause != null) {
                        if (other != null) {
                            if (other is CancellationException) {
                                other = null
                            }
                            if (other != null) {
                                cause.addSuppressed(other)
                            }
                        }
                    } else {
                        cause = null
                    }
                    recomposer.closeCause = cause
                    recomposer._state.updateState(null, Recomposer.State.ShutDown)
                }
                return Unit
            }

            3 -> return resolveTypeface(obj)

            4 -> return updateTypefaceCache(obj)

            5 -> {
                // Uses the fragment's inflater when a fragment is present, otherwise one from
                // obj's context. The new FrameLayout only serves as the parent argument, and false
                // means the view is not attached to it.
                val fragment = firstArg as Fragment?
                @Suppress("UNCHECKED_CAST")
                val inflate = secondArg as (LayoutInflater, FrameLayout, Boolean) -> Any?
                val context = obj as Context
                val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                val view = inflate.invoke(layoutInflater, FrameLayout(context), false) as ViewBinding
                val root: View = view.root
                // Tagging the root with the binding under R.id.binding_reference lets code holding
                // only the view get the binding back.
                root.setTag(de.sydevik.teilhabeberatung.R.id.binding_reference, view)
                return root
            }

            6 -> {
                // A content page inserts a "CONTENT" row, then its hero and search at index 0
                // under their own kinds, then its actions and elements at their list positions. A
                // web page inserts a "WEB" row and only its actions. Any other page type throws
                // NoWhenBranchMatchedException.
                val page = firstArg as AxpPage
                val db = secondArg as AxpDatabaseCache
                when (page) {
                    is AxpContentPage -> {
                        val search: AxpSearch? = page.search
                        val hero = page.hero
                        val name = page.name
                        // The row's name column takes page.title and its navSegment takes
                        // page.name. The element scopes are keyed by page.name.
                        db.db.contentPageQueries.insert(
                            ContentPage(
                                name = page.title,
                                type = "CONTENT",
                                url = page.url,
                                layoutKey = page.style,
                                navSegment = page.name,
                                analyticsUrl = page.analytics
                            )
                        )
                        hero?.let { hero ->
                            db.persistContentElement(
                                ContentPagePersistenceScopeImpl(name, null,
                                    0,
                                    "PAGE_HERO"
                                ), hero
                            )
                        }
                        search?.let { search ->
                            db.persistContentElement(
                                ContentPagePersistenceScopeImpl(name, null,
                                    0,
                                    "PAGE_SEARCH"
                                ), search
                            )
                        }
                        page.actions.forEachIndexed { i, button ->
                            run {
                                db.persistContentElement(
                                    ContentPagePersistenceScopeImpl(name, null,
                                        i,
                                        "PAGE_ACTION"
                                    ), button
                                )
                            }
                        }
                        page.contentElements.forEachIndexed { i, axpContentElement ->
                            run {
                                db.persistContentElement(
                                    ContentPagePersistenceScopeImpl(name, null,
                                        i,
                                        "PAGE_ELEMENT"
                                    ), axpContentElement
                                )
                            }
                        }
                    }
                    is AxpWebPage -> {
                        db.db.contentPageQueries.insert(
                            ContentPage(
                                name = page.title,
                                type = "WEB",
                                url = page.url,
                                layoutKey = page.style,
                                navSegment = page.name,
                                analyticsUrl = page.analytics
                            )
                        )
                        page.actions.forEachIndexed { i, button ->
                            run {
                                db.persistContentElement(
                                    ContentPagePersistenceScopeImpl(page.name, null,
                                        i,
                                        "PAGE_ACTION"
                                    ), button
                                )
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            7 -> {
                val scope = firstArg as CoroutineScope
                val state = secondArg as SnackbarHostState
                // Starts a job in the captured scope with `CoroutineWorker$startWork$1` built
                // around the snackbar host state, and returns without waiting for it.
                JobKt.`launch$default`(scope, null, `CoroutineWorker$startWork$1`(state, null, 12), 3)
                return Unit
            }

            8 -> {
                val provider = firstArg as AxpSearchProvider
                @Suppress("UNCHECKED_CAST")
                val state = secondArg as MutableState<Boolean>
                val inSearchMode = obj as Boolean
                // The flag is mirrored into both the Compose state and the view model's
                // inSearchMode.
                state.value = inSearchMode
                val model = provider as PageViewModel
                model.inSearchMode.updateState(null, inSearchMode)
                // Leaving or entering search mode clears the query
                model._searchQuery.updateState(null, "")
                return Unit
            }

            9 -> {
                val label = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val onRetry = secondArg as () -> Any?
                val receiver = obj as SemanticsPropertyReceiver
                receiver.onClick(label, `ErrorKt$$ExternalSyntheticLambda3`(0, onRetry))
                return Unit
            }

            10 -> {
                val string = firstArg as AnnotatedString
                val context = secondArg as Context
                val offset = obj as Int
                // obj is a character offset, so only "url" annotations covering that single offset
                // are found. The first one's item is parsed as a Uri and passed with the context
                // to launchUrl. A click outside any annotation does nothing.
                val annotationRange = string.getStringAnnotations("url", offset, offset).firstOrNull()
                if (annotationRange != null) {
                    `DiskLruCache$Editor`(1).build_2().launchUrl(
                        context,
                        Uri.parse(annotationRange.item as String)
                    )
                }
                return Unit
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val state = firstArg as MutableState<Boolean>
                val preferences = secondArg as OnboardingPreferences
                val result = obj as ActivityResult?
                if (result != null && result.resultCode == -1) {
                    state.value = true
                    JobKt.`runBlocking$default`(`OnboardingPreferences$isMapEnabled$1`(preferences, null, 3))
                }
                return Unit
            }

            12 -> {
                val activity = firstArg as SearchActivity
                @Suppress("UNCHECKED_CAST")
                val adapter = (secondArg as SelectFromDataAdapter) as ListAdapter<Any?, *>
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<Any?>?
                activity.binding.progressBar.setVisibility(8)
                adapter.submitList(list, `SearchActivity$$ExternalSyntheticLambda8`(activity, 0))
                return Unit
            }

            13 -> {
                val manager = firstArg as AccessibilityManager
                @Suppress("UNCHECKED_CAST")
                val state = secondArg as MutableState<Boolean>
                // The listener instance registered here is also passed to the returned object
                // together with the manager, so anything that object later does with the listener
                // refers to this same registration.
                val lambda = `MapFragment$$ExternalSyntheticLambda13`(state, 1)
                manager.addTouchExplorationStateChangeListener(lambda)
                return `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(14, manager, lambda)
            }

            14 -> {
                // firstArg is the email label and obj is the phone label. Email only gives
                // "<email> (label)", phone only gives "<phone> (phone)", and neither gives "".
                // With both, the email part is followed by the text that
                // `DefaultLifecycleObserver$_CC`.m builds from " / " and the phone pieces.
                val label = firstArg as String?
                val fragment: Fragment = secondArg as AppointmentRequestFragment
                val phoneLabel = obj as String?
                var phoneText = ""
                val labelText = if (label == null) {
                    ""
                } else {
                    fragment.getString(de.sydevik.teilhabeberatung.R.string.email) + " (" + label + ")"
                }
                if (phoneLabel != null) {
                    phoneText = if (labelText.length == 0) {
                        fragment.getString(de.sydevik.teilhabeberatung.R.string.phone) + " (" + phoneLabel + ")"
                    } else {
                        `DefaultLifecycleObserver$_CC`.m(
                            " / ",
                            fragment.getString(de.sydevik.teilhabeberatung.R.string.phone), " (", phoneLabel, ")"
                        )
                    }
                }
                return labelText + phoneText
            }

            15 -> {
                val field = firstArg as DatePickerField
                @Suppress("UNCHECKED_CAST")
                val state = secondArg as MutableState<Boolean>
                val dateInMillis = obj as Long
                // The selected date is stored before the optional callback runs, and the flag is
                // cleared last.
                field.setSelectedDateInMillis(dateInMillis)
                field.onDateSelected?.invoke(dateInMillis)
                state.value = false
                return Unit
            }

            16 -> {
                val field = firstArg as TimePickerField
                @Suppress("UNCHECKED_CAST")
                val state = secondArg as MutableState<Boolean>
                val calendar = obj as Calendar
                // The field keeps only the calendar's millisecond value; the callback gets the
                // Calendar itself.
                field.setSelectedTimeInMillis(calendar.getTimeInMillis())
                val onTimeSelected = field.onTimeSelected
                if (onTimeSelected != null) {
                    onTimeSelected(calendar)
                }
                state.value = false
                return Unit
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val state = secondArg as MutableState<Boolean>
                val focusState = obj as FocusState
                Timber.Forest.d(*arrayOfNulls<Any>(0))
                // The state tracks only whether focus is held, not how it was gained.
                state.value = (focusState as FocusStateImpl).isFocused
                return Unit
            }

            18 -> {
                val string = firstArg as String?
                val chipLabel = secondArg as ChipConfig
                val receiver = obj as SemanticsPropertyReceiver
                // Without a string the description is the chip's label alone. With one, the label,
                // ", " and the string are passed to
                // `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`m$1`.
                receiver.contentDescription = if (string != null) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`m$1`(chipLabel.filterLabel.label, ", ", string)
                } else {
                    chipLabel.filterLabel.label
                }
                return Unit
            }

            19 -> {
                val filter = firstArg as FilterViewModel
                @Suppress("UNCHECKED_CAST")
                val onReset = secondArg as ((Any?, Boolean) -> Any?)?
                JobKt.`launch$default`(
                    FlowExtKt.getViewModelScope(filter), null,
                    `FilterViewModel$1$1`(filter, null, 2), 3
                )
                onReset?.invoke(FilterConfig.resetChip, false)
                return Unit
            }

            else -> {
                // Any classId outside 0 to 19 comes here and removes the pending
                // ResumeUndispatchedRunnable from the context's handler.
                val it = firstArg as HandlerContext
                it.handler.removeCallbacks(secondArg as ResumeUndispatchedRunnable)
                return Unit
            }
        }
    }
}
