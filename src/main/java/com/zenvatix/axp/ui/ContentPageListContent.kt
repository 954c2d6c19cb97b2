/*
 * Fills a lazy list for one content page. When invoked with the list's LazyListIntervalContent, it
 * adds optional leading items, then one interval spanning all content elements, then a footer. The
 * scroll states, list state, element reference, coroutine scope and element callback are not read
 * here. They are captured into the hero and element item content, which runs later during
 * composition.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.`GlobalSnapshot$1$1$1`
import androidx.datastore.core.`SimpleActor$1`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`

import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpHero

import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.`CoroutineContextKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.internal.ContextScope

class ContentPageListContent(val page: AxpContentPage,
    val params: ContentPageParams,
    val onNavigate: (Any) -> Unit,
    val scrollFraction: State<Any?>,
    val parallaxOffset: State<Any?>,
    val listState: LazyListState,
    val elementRef: Ref.ObjectRef<Any?>,
    val coroutineScope: ContextScope,
    val elementContent: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val pageScope: ContentPageScope) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a LazyListIntervalContent; anything else fails this cast with a
        // ClassCastException before any item is added.
        val content = p1 as LazyListIntervalContent
        // Only pages flagged as search results get the search header, so it comes before the hero.
        if (page.searchResult) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(content, ContentPageSingletons.searchResultHeader)
        }
        val hero: AxpHero? = page.hero
        if (hero != null) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(content, ComposableLambdaImpl(-515965970, true, HeroItemContent(hero, onNavigate, scrollFraction, parallaxOffset, 3)))
        }
        // The start-of-list block is added only when the params supply one, and it follows the
        // hero.
        if (params.startOfListContent != null) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(content, ComposableLambdaImpl(590010730, true, AxpAppScaffoldContent(params, 5)))
        }
        val contentElements = page.contentElements
        val lambda1 = `CoroutineContextKt$$ExternalSyntheticLambda0`(3)
        // The interval count is the element count, so an empty element list adds a zero-length
        // interval and the footer follows the leading items directly.
        val size = contentElements.size
        // one lazy list item per content element
        content.intervals.addInterval(size, LazyListInterval(`SimpleActor$1`(22, lambda1, contentElements), `GlobalSnapshot$1$1$1`(1, contentElements), ComposableLambdaImpl(-1091073711, true, ContentPageElementsItemContent(contentElements, page, listState, elementRef, coroutineScope, elementContent, onNavigate, pageScope))))
        // The footer goes in unconditionally and last, even when the page has no hero and no
        // elements.
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(content, ContentPageSingletons.listFooter)
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
