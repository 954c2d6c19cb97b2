/*
 * Builds a page object from six column values by running four queries, all keyed by p4, on the
 * bound AxpDatabaseCache: one for every element of the page, and three filtered by child relation
 * type for actions, hero and search. The type in p1 then picks the result. AxpContentPage takes
 * all four results, AxpWebPage takes only the actions, and any other type throws
 * IllegalStateException.
 */
package com.zenvatix.axp.sqldelight

import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpHero
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.AxpButton

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is the boundReceiver and must be an AxpDatabaseCache, because invoke casts it
 * without a check.
 */
internal class AxpDatabaseCacheGetPage1(arity: Int, flags: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function6<String?, String, String?, String?, String?, String?, Any> {
    override fun invoke(p0: String?, p1: String, p2: String?, p3: String?, p4: String?, p5: String?): Any {
        val cache = receiver as AxpDatabaseCache
        // The four queries run before the type is known, and the WEB branch reads only actionList.
        val list = cache.db.contentElementQueries.selectForPage(p4, null, cache::contentElementMapper).executeAsList()
        val actionList = cache.db.contentElementQueries.selectForPageWithChildRelationType(p4, "PAGE_ACTION", cache::contentElementMapper).executeAsList()
        val heroList = cache.db.contentElementQueries.selectForPageWithChildRelationType(p4, "PAGE_HERO", cache::contentElementMapper).executeAsList()
        // Only the first hero row and the first search row are used; an empty result gives null.
        val hero = heroList.firstOrNull()
        val searchList = cache.db.contentElementQueries.selectForPageWithChildRelationType(p4, "PAGE_SEARCH", cache::contentElementMapper).executeAsList()
        val search = searchList.firstOrNull()

        return when (p1) {
            "CONTENT" -> {
                // Results that are not Just are dropped, and so are elements of the wrong type:
                // hero or search become null and actions keep only AxpButton elements. Tiles keep
                // elements of any type.
                AxpContentPage(
                    id = p4,
                    url = p0,
                    type = p1,
                    description = p5,
                    title = p3,
                    groupId = p2,
                    hero = (hero as? AxpDatabaseCacheQueriedContentResultJust)?.contentElement as? AxpHero,
                    search = (search as? AxpDatabaseCacheQueriedContentResultJust)?.contentElement as? AxpSearch,
                    actions = actionList.filterIsInstance<AxpDatabaseCacheQueriedContentResultJust>().map { it.contentElement }.filterIsInstance<AxpButton>(),
                    tiles = list.filterIsInstance<AxpDatabaseCacheQueriedContentResultJust>().map { it.contentElement }
                )
            }
            "WEB" -> {
                AxpWebPage(
                    id = p4,
                    url = p0,
                    type = p1,
                    description = p5,
                    title = p3,
                    groupId = p2,
                    actions = actionList.filterIsInstance<AxpDatabaseCacheQueriedContentResultJust>().map { it.contentElement }.filterIsInstance<AxpButton>()
                )
            }
            else -> error("Unknown content page type ${p1}")
        }
    }

}
