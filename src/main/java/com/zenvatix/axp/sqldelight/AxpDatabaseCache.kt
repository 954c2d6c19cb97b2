/*
 * Caches content pages in a local SQLDelight database and rebuilds them as typed page and element
 * objects. Writing goes through persist, which inserts the page row and then walks the element
 * tree recursively via persistContentElement. Each element row records its page name, parent row
 * id, index and slot type, with extra fields held as name/value property rows. Reading goes the
 * other way: getPage queries the page row and contentPageMapper and contentElementMapper query
 * each level of children to rebuild the tree. Both directions must agree on the type strings, the
 * slot names and the property names, or stored data is silently dropped on read.
 */
package com.zenvatix.axp.sqldelight

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import com.zenvatix.axp.AxpAccordion
import com.zenvatix.axp.AxpAccordionPanel
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentHeadline
import com.zenvatix.axp.AxpContentImage
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpContentText
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpHero
import com.zenvatix.axp.AxpList
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpRichText
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpSection
import com.zenvatix.axp.AxpSlider
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.axpcore.DatabaseImpl
import com.zenvatix.axp.log
import com.zenvatix.axp.data.AxpRelevantContentEntry
import com.zenvatix.axp.sqldelight.data.ContentElementProperties
import com.zenvatix.axp.sqldelight.data.ContentPage

import java.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Owns the database handle; every read and write below goes through db, so all of them share one
 * driver.
 */
class AxpDatabaseCache(driverFactory: AndroidDriverFactory) {

    /**
     * The driver is created only on first access to db, not when the cache is constructed; the
     * default lazy mode initialises it once even under concurrent first access.
     */
    val db by lazy {
        DatabaseImpl(driverFactory.createDriver())
    }

    /**
     * Returns a flow of the pages stored under route, rebuilt as full element trees. The caller
     * gets an empty list when nothing is stored for that route.
     */
    fun getPage(route: String): Flow<List<AxpPage>> {
        // The timestamp is in epoch seconds, the same unit markAsRead stores below and that the
        // teaser check compares against updatedAt.
        log("Marking as read: $route -> ${Clock.systemUTC().instant().epochSecond}")
        // The route is marked as read once per getPage call, before the flow is built, not on each
        // emission of the flow.
        db.contentCatalogQueries.markAsRead(
            viewedAt = Clock.systemUTC().instant().epochSecond,
            url = route
        )
        // The mapper runs its nested element queries for each page row, so the whole tree is
        // rebuilt each time the flow maps a new result. mapToList does this mapping on
        // Dispatchers.Default.
        return db.contentPageQueries.selectByName(route, ::contentPageMapper)
            .asFlow()
            .mapToList(Dispatchers.Default)
    }

    /**
     * Builds a page from its row: the top-level elements, actions, hero and search are read by
     * their child relation type. Only the first hero and the first search are used. Any type other
     * than CONTENT or WEB throws IllegalStateException.
     */
    private fun contentPageMapper(
        title: String?,
        type: String,
        url: String?,
        style: String?,
        name: String,
        analytics: String?
    ): AxpPage {
        // Each call re-runs the query for one slot type and keeps only the elements whose type is
        // known. A row that the element mapper marks as unknown is dropped here instead of failing
        // the page.
        fun relation(childRelationType: String) = db.contentElementQueries
            .selectForPageWithChildRelationType(name, childRelationType, ::contentElementMapper)
            .executeAsList()
            .mapNotNull { r -> (r as? AxpDatabaseCacheQueriedContentResultJust)?.contentElement }
        // Keeps only buttons from the action slot; any other element stored as a page action is
        // ignored on read.
        val actions = relation("PAGE_ACTION").filterIsInstance<AxpButton>()
        // The type string must match what persist writes, which is "CONTENT" or "WEB". The
        // top-level elements are the rows with no parent element, read in the order the query
        // returns.
        return when (type) {
            "CONTENT" -> AxpContentPage(
                name = name,
                title = title,
                type = type,
                analytics = analytics,
                style = style,
                url = url,
                hero = relation("PAGE_HERO").firstOrNull() as? AxpHero,
                search = relation("PAGE_SEARCH").firstOrNull() as? AxpSearch,
                actions = actions,
                contentElements = db.contentElementQueries.selectForPage(
                    contentPageName = name,
                    parentContentElementId = null,
                    mapper = ::contentElementMapper
                ).executeAsList().mapNotNullTo(mutableListOf()) { r -> (r as? AxpDatabaseCacheQueriedContentResultJust)?.contentElement }
            )
            // A web page carries only actions.
            "WEB" -> AxpWebPage(name, type, title, analytics, style, url, ArrayList(actions))
            else -> error("Unknown content page type $type")
        }
    }

    /**
     * Turns one element row into a result wrapper, reading child rows recursively for container
     * types. The returned wrapper carries the row id, which callers use to look up the row's
     * properties. An unknown type string yields AxpDatabaseCacheQueriedContentResultUnknown, which
     * every caller drops.
     */
    private fun contentElementMapper(
        id: Long,
        contentElementId: Long,
        contentPageName: String,
        elementIndex: Long,
        parentContentElementId: Long?,
        type: String?,
        style: String?,
        text: String?,
        imageSrc: String?,
        url: String?,
        inAppBrowser: Boolean,
        alt: String?,
        title: String?,
        subtitle: String?,
        childRelationType: String?,
        aspectRatio: Double?,
        placeholder: String?,
        remoteId: String?,
        tags: String?,
        accessibilityHint: String?,
        searchable: Boolean?,
        analytics: String?
    ): AxpDatabaseCacheQueriedContentResult {
        // When no remote id was stored, the numeric element id stands in as text. For example,
        // contentElementId 42 gives remoteId "42". Only "#"-prefixed properties become the custom
        // properties here.
        val data = AxpData(
            remoteId = remoteId ?: contentElementId.toString(),
            tags = tags,
            analytics = analytics,
            accessibilityHint = accessibilityHint,
            properties = extractCustom(getPropertiesForContentElement(contentElementId))
        )
        // Each branch reads a fresh copy of the property map when it needs a property, so one
        // element can trigger several property queries. The children of a container are queried by
        // this row's id as the parent, matching the parent id that persistContentElement passes to
        // its children.
        return when (type) {
            "TITLE" -> AxpContentHeadline(
                axpData = data,
                text = text,
                style = style,
            )

            "TEXT" -> AxpContentText(
                axpData = data,
                text = text,
                style = style
            )

            "IMAGE" -> AxpContentImage(
                axpData = data,
                style = style,
                imageUrl = imageSrc,
                url = url,
                aspectRatio = aspectRatio,
                inAppBrowser = inAppBrowser,
                subtitle = subtitle,
                navigationType = getPropertiesForContentElement(contentElementId)["navigationType"],
                navigationStyle = getPropertiesForContentElement(contentElementId)["navigationStyle"],
                isFilterable = searchable ?: true
            )

            "RICHTEXT" -> AxpRichText(
                axpData = data,
                text = text.orEmpty(),
                mediaType = getPropertiesForContentElement(contentElementId)["mediaType"] ?: "HTML",
                style = style
            )

            "SECTION" -> AxpSection(
                axpData = data,
                header = getPropertiesForContentElement(contentElementId)["header"]?.takeUnless { it == "null" },
                footer = getPropertiesForContentElement(contentElementId)["footer"]?.takeUnless { it == "null" },
                style = style,
                items = db.contentElementQueries.selectForPage(
                    contentPageName = contentPageName,
                    parentContentElementId = id,
                    mapper = ::contentElementMapper
                ).executeAsList().mapNotNullTo(ArrayList()) { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r.contentElement else null }
            )

            "LIST" -> AxpList(
                axpData = data,
                style = style,
                items = db.contentElementQueries.selectForPage(
                    contentPageName = contentPageName,
                    parentContentElementId = id,
                    mapper = ::contentElementMapper
                ).executeAsList().mapNotNullTo(ArrayList()) { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r.contentElement else null })

            "SLIDER" -> {
                // Splits the slider's children by their "is_action" property, which persist sets
                // only on the action button it stores at index 0. For example, with children
                // [button(is_action=true), image, text], actions is [button] and items is [image,
                // text].
                val (actions, items) = db.contentElementQueries.selectForPage(
                    contentPageName = contentPageName,
                    parentContentElementId = id,
                    mapper = ::contentElementMapper
                ).executeAsList()
                    .mapNotNull { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r else null }
                    .partition { r -> getPropertiesForContentElement(r.dbRowId)["is_action"] == "true" }
                    .let { pair ->
                        Pair(
                            pair.first.map { it.contentElement },
                            pair.second.map { it.contentElement }
                        )
                    }

                // Only the first action that is an AxpButton is used; any other action is
                // discarded.
                AxpSlider(
                    axpData = data,
                    title = title,
                    action = actions.asSequence()
                        .filterIsInstance<AxpButton>()
                        .firstOrNull(),
                    items = items,
                    style = style
                )
            }

            "BUTTON" -> AxpButton(
                axpData = data,
                style = style,
                text = text,
                url = url,
                icon = getPropertiesForContentElement(contentElementId)["icon"],
                inAppBrowser = inAppBrowser,
                navigationType = getPropertiesForContentElement(contentElementId)["navigationType"],
                navigationStyle = getPropertiesForContentElement(contentElementId)["navigationStyle"],
            )

            "ACCORDION" -> {
                // Reads the children with the by-type query and keeps only those that map to an
                // AxpAccordionPanel. Other child elements are dropped.
                val accordionPanelResults =
                    db.contentElementQueries.selectForPageByType(
                        contentPageName = contentPageName,
                        parentContentElementId = id,
                        mapper = ::contentElementMapper
                    ).executeAsList()
                        .mapNotNull { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r.contentElement else null }
                        .mapNotNull { e -> e as? AxpAccordionPanel }

                // The flags are stored as "true" or "false" text. A missing property reads as
                // false, and any text other than "true" (ignoring case) also reads as false.
                AxpAccordion(
                    axpData = data,
                    style = style,
                    items = accordionPanelResults,
                    autoCollapse = getPropertiesForContentElement(contentElementId)["autoCollapse"]?.toBoolean()
                        ?: false,
                    autoFirst = getPropertiesForContentElement(contentElementId)["autoFirst"]?.toBoolean()
                        ?: false,
                )
            }

            "PANEL" -> AxpAccordionPanel(
                axpData = data,
                title = title,
                items = db.contentElementQueries.selectForPage(
                    contentPageName = contentPageName,
                    parentContentElementId = id,
                    mapper = ::contentElementMapper
                ).executeAsList().mapNotNull { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r.contentElement else null }
            )

            "SEARCH" -> AxpSearch(
                axpData = data,
                placeholder = placeholder,
                url = url
            )

            "TEASER" -> {
                // A teaser's children are read as its action list; children that are not buttons
                // are dropped.
                val actions = db.contentElementQueries.selectForPage(
                    contentPageName = contentPageName,
                    parentContentElementId = id,
                    mapper = ::contentElementMapper
                ).executeAsList()
                    .mapNotNull { r -> if (r is AxpDatabaseCacheQueriedContentResultJust) r.contentElement else null }
                    .filterIsInstance<AxpButton>()

                // isNewContent looks up the catalog entry by url with its leading "/" removed. It
                // is false when there is no url or no catalog entry.
                AxpTeaser(
                    axpData = data,
                    style = style,
                    actions = actions,
                    title = title,
                    subtitle = subtitle,
                    text = text,
                    imageUrl = imageSrc,
                    url = url,
                    inAppBrowser = inAppBrowser,
                    imageAspectRatio = aspectRatio,
                    isFilterable = searchable ?: true,
                    isNewContent = url?.let { route ->
                        db.contentCatalogQueries
                            .selectByName(
                                url = route.removePrefix("/")
                            ).executeAsOneOrNull()
                            ?.let { entry ->
                                val viewed = entry.viewedAt
                                // Content is new when it has never been viewed or was updated
                                // after it was last viewed. For example, updatedAt 200 with
                                // viewedAt 150 gives true, and updatedAt 150 with viewedAt 200
                                // gives false.
                                if (viewed != null) {
                                    // This assumes every entry that has viewedAt set also has
                                    // updatedAt set; a null updatedAt here throws
                                    // NullPointerException.
                                    val updated = entry.updatedAt!!
                                    updated > viewed
                                } else {
                                    // An entry that has never been viewed always counts as new.
                                    true
                                }
                            }
                    } ?: false,
                )
            }

            "HERO" -> AxpHero(
                axpData = data,
                title = title,
                subtitle = subtitle,
                text = text,
                url = url,
                inAppBrowser = inAppBrowser,
                imageUrl = imageSrc
            )

            else -> return AxpDatabaseCacheQueriedContentResultUnknown
        }.let { AxpDatabaseCacheQueriedContentResultJust(it, id) }
    }

    /**
     * Builds a name-to-value map from the element's property rows. When a name appears more than
     * once, the first row in query order wins; for example, rows (icon,"a") and (icon,"b") give
     * icon="a".
     */
    fun getPropertiesForContentElement(contentElementId: Long): Map<String, String?> =
        db.contentElementPropertiesQueries.getForElement(contentElementId)
            .executeAsList()
            .groupBy({ it.name }, { it.value_ })
            .mapValues { (_, value) -> value.firstOrNull() }

    /** The custom properties of an element, stored with a "#" prefix, under their own names. */
    private fun extractCustom(properties: Map<String, String?>): Map<String, String?> =
        properties.filterKeys { it.startsWith("#") }.mapKeys { (name, _) -> name.removePrefix("#") }

    /**
     * Stores [page] in one transaction. The page row is inserted first; replacing an earlier copy
     * deletes that copy's elements. Its children are then stored under the page name, a slot type
     * and an index: hero and search at 0, actions and elements at their list position.
     */
    fun persist(page: AxpPage) = db.transaction {
        // There is no else branch, so a page that is neither a content page nor a web page stores
        // nothing, not even its page row.
        when (page) {
            is AxpContentPage -> {
                // The page row must be written before the element rows, since they refer to it by
                // page name.
                db.contentPageQueries.insert(ContentPage(page.title, "CONTENT", page.url, page.style, page.name, page.analytics))
                // Hero and search each occupy index 0 of their own slot type. On read, the first
                // row of each slot is taken.
                page.hero?.let { persistContentElement(ContentPagePersistenceScopeImpl(page.name, null, 0, "PAGE_HERO"), it) }
                page.search?.let { persistContentElement(ContentPagePersistenceScopeImpl(page.name, null, 0, "PAGE_SEARCH"), it) }
                // Every action is cast to AxpButton, so a non-button action throws
                // ClassCastException and the transaction stops before it completes.
                page.actions.forEachIndexed { index, button ->
                    persistContentElement(ContentPagePersistenceScopeImpl(page.name, null, index, "PAGE_ACTION"), button as AxpButton)
                }
                // Top-level elements get no parent id. This matches the null-parent query used to
                // read contentElements back.
                page.contentElements.forEachIndexed { index, element ->
                    persistContentElement(ContentPagePersistenceScopeImpl(page.name, null, index, "PAGE_ELEMENT"), element as AxpContentElement)
                }
            }
            is AxpWebPage -> {
                // Web pages store only their actions.
                db.contentPageQueries.insert(ContentPage(page.title, "WEB", page.url, page.style, page.name, page.analytics))
                // The actions are stored under the same slot type and indexing as a content
                // page's, and read back by the same PAGE_ACTION relation.
                page.actions.forEachIndexed { index, button ->
                    persistContentElement(ContentPagePersistenceScopeImpl(page.name, null, index, "PAGE_ACTION"), button as AxpButton)
                }
            }
        }
    }

    /** Adds a catalog row for every url of [entries]; the url [key] is marked as new content. */
    fun insert(entries: List<AxpRelevantContentEntry>, key: String = "") =
        ContentCatalogWriter(ArrayList(entries), this, key).invoke()

    /** Syncs the catalog with [entries]: adds new urls, updates changed ones, deletes the rest. */
    fun replace(entries: List<AxpRelevantContentEntry>, key: String = "") =
        ContentCatalogWriter(this, ArrayList(entries), key).invoke()

    /**
     * Inserts one element and its properties, recursing into the children of container types, and
     * returns the new element's id. Each child gets a scope copied from the parent's with its own
     * index and the parent's id, so the read side can find it by parent id.
     */
    fun persistContentElement(
        scope: ContentPagePersistenceScopeImpl,
        contentElement: AxpContentElement
    ): Long = when (contentElement) {
        is AxpContentHeadline -> {
            // Headlines are stored as "TITLE", the type string that the read side maps back to
            // AxpContentHeadline.
            contentElement.persist(
                scope = scope,
                "TITLE",
                text = contentElement.text,
                style = contentElement.style
            )
        }

        is AxpContentImage -> {
            // searchable takes the image's isFilterable value. On read, a null column falls back
            // to true.
            contentElement.persist(
                scope = scope,
                "IMAGE",
                style = contentElement.style,
                inAppBrowser = contentElement.inAppBrowser,
                searchable = contentElement.isFilterable,

                imageSrc = contentElement.imageUrl,
                url = contentElement.url,
                subtitle = contentElement.subtitle,
                aspectRatio = contentElement.aspectRatio,
            ).also { id ->
                contentElement.navigationStyle?.let { persistContentElementProperty("navigationStyle", it, id) }
                // Navigation properties are written only when they are set. A missing row reads
                // back as null.
                contentElement.navigationType?.let { persistContentElementProperty("navigationType", it, id) }
            }
        }

        is AxpContentText -> {
            // Plain text needs only the text and style columns; there are no extra property rows
            // apart from the custom ones.
            contentElement.persist(
                scope = scope,
                "TEXT",
                text = contentElement.text,
                style = contentElement.style
            )
        }

        is AxpRichText -> {
            // When mediaType is null, no row is written, and the reader then defaults it to
            // "HTML".
            contentElement.persist(
                scope = scope,
                "RICHTEXT",
                text = contentElement.text,
                style = contentElement.style
            ).also { id ->
                contentElement.mediaType?.let { mediaType ->
                    persistContentElementProperty("mediaType", mediaType, id)
                }
            }
        }

        is AxpButton -> {
            // A button's url, text and inAppBrowser flag go in columns, while icon and navigation
            // go in property rows read back by name.
            contentElement.persist(
                scope = scope,
                "BUTTON",
                text = contentElement.text,
                style = contentElement.style,
                url = contentElement.url,
                inAppBrowser = contentElement.inAppBrowser,
            ).also { id ->
                contentElement.icon?.let { icon ->
                    persistContentElementProperty("icon", icon, id)
                }
                // These property names must match the keys the BUTTON branch of
                // contentElementMapper reads.
                contentElement.navigationStyle?.let { navigationStyle ->
                    persistContentElementProperty("navigationStyle", navigationStyle, id)
                }
                // Like icon, this row is skipped when the value is null.
                contentElement.navigationType?.let { navigationType ->
                    persistContentElementProperty("navigationType", navigationType, id)
                }
            }
        }

        is AxpHero -> {
            // A hero keeps no style column; the read side builds AxpHero without a style.
            contentElement.persist(
                scope = scope,
                "HERO",
                text = contentElement.text,
                imageSrc = contentElement.imageUrl,
                url = contentElement.url,
                inAppBrowser = contentElement.inAppBrowser,
                title = contentElement.title,
                subtitle = contentElement.subtitle,
            )
        }

        is AxpList -> {
            // The list row is inserted first so that its id exists and can serve as the parent id
            // of each item; items are indexed from 0.
            contentElement.persist(scope, "LIST", style = contentElement.style)
                .also { parentId ->
                    contentElement.items.mapIndexed { index, subElement ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index,
                                parentContentElementId = parentId
                            ),
                            subElement
                        )
                    }
                }
        }

        is AxpSection -> {
            // toString turns a null header or footer into the text "null". The reader maps that
            // text back to null.
            contentElement.persist(
                scope = scope,
                "SECTION",
                style = contentElement.style
            )
                .also { parentId ->
                    persistContentElementProperty(
                        name = "header",
                        value = contentElement.header.toString(),
                        contentElementId = parentId
                    )
                    // The footer is always written, even when it is null, for the same round trip
                    // as the header.
                    persistContentElementProperty(
                        name = "footer",
                        value = contentElement.footer.toString(),
                        contentElementId = parentId
                    )
                    // Section items are stored as children indexed from 0, and read back by parent
                    // id.
                    contentElement.items.mapIndexed { index, subElement ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index,
                                parentContentElementId = parentId
                            ),
                            subElement
                        )
                    }
                }
        }

        is AxpSlider -> {
            // The action goes first, at index 0, and its returned id receives the "is_action"
            // property that the reader partitions on.
            contentElement.persist(
                scope = scope,
                "SLIDER",
                style = contentElement.style,
                title = contentElement.title
            )
                .also { parentId ->
                    contentElement.action?.let { action ->
                        persistContentElementProperty(
                            name = "is_action",
                            value = "true",
                            contentElementId = persistContentElement(
                                scope.withValues(
                                    currentElementIndex = 0,
                                    parentContentElementId = parentId
                                ),
                                action
                            )
                        )
                    }
                    // Index 0 is reserved for the action button, items start at 1
                    contentElement.items.mapIndexed { index, subElement ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index + 1,
                                parentContentElementId = parentId
                            ),
                            subElement
                        )
                    }
                }
        }

        is AxpTeaser -> {
            // A teaser's actions are stored as its children. The reader keeps only the button
            // children as actions.
            contentElement.persist(
                scope = scope,
                "TEASER",
                text = contentElement.text,
                imageSrc = contentElement.imageUrl,
                url = contentElement.url,
                inAppBrowser = contentElement.inAppBrowser,
                title = contentElement.title,
                subtitle = contentElement.subtitle,
                aspectRatio = contentElement.imageAspectRatio,
                searchable = contentElement.isFilterable,
                style = contentElement.style
            )
                .also { parentId ->
                    contentElement.actions.mapIndexed { index, action ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index,
                                parentContentElementId = parentId
                            ),
                            action
                        )
                    }
                }
        }

        is AxpSearch -> {
            // A search is stored with only its placeholder, url and data fields.
            contentElement.persist(
                scope = scope,
                "SEARCH",
                placeholder = contentElement.placeholder,
                url = contentElement.url
            )
        }

        is AxpAccordion -> {
            // Because contentElement is smart-cast to AxpAccordion here, this call resolves to the
            // AxpAccordion.persist overload below, not the general one.
            contentElement.persist(
                scope,
                "ACCORDION",
                style = contentElement.style
            )
                .also { parentId ->
                    persistContentElementProperty(
                        name = "autoCollapse",
                        value = contentElement.autoCollapse.toString(),
                        contentElementId = parentId
                    )
                    // Both flags are stored as "true" or "false", the form the reader parses with
                    // toBoolean.
                    persistContentElementProperty(
                        name = "autoFirst",
                        value = contentElement.autoFirst.toString(),
                        contentElementId = parentId
                    )
                    // Panels are stored as children of the accordion; the reader keeps only the
                    // children that map to panels.
                    contentElement.items.mapIndexed { index, subElement ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index,
                                parentContentElementId = parentId
                            ),
                            subElement
                        )
                    }
                }
        }

        is AxpAccordionPanel -> {
            // A panel stores only its title and data fields, and its items become its children
            // indexed from 0.
            contentElement.persist(scope, "PANEL", title = contentElement.title)
                .also { parentId ->
                    contentElement.items.mapIndexed { index, subElement ->
                        persistContentElement(
                            scope.withValues(
                                currentElementIndex = index,
                                parentContentElementId = parentId
                            ),
                            subElement
                        )
                    }
                }
        }
    }

    /**
     * Writes one property row for an element. The value may be null.
     */
    fun persistContentElementProperty(name: String, value: String?, contentElementId: Long) {
        // The database query decides what happens when the same name is written twice for one
        // element. On read, the first row returned wins.
        db.contentElementPropertiesQueries.persist(ContentElementProperties(name, value, contentElementId))
    }

    /**
     * Stores each custom property under a "#" prefix, which extractCustom strips on read. For
     * example, {"color" to 5} is stored as "#color" = "5" and read back as color = "5", so
     * non-string values come back as text.
     */
    fun AxpData.persistCustomProperties(contentElementId: Long) {
        properties.forEach { (name, value) ->
            persistContentElementProperty("#$name", value?.toString(), contentElementId)
        }
    }

    /**
     * Inserts one element row using the scope's page, index, parent and slot type, and returns the
     * element's id. searchable defaults to true and inAppBrowser to false when a caller leaves
     * them out.
     */
    private fun insertContentElement(
        scope: ContentPagePersistenceScopeImpl,
        type: String,

        style: String? = null,
        text: String? = null,
        imageSrc: String? = null,
        url: String? = null,
        inAppBrowser: Boolean = false,
        alt: String? = null,
        title: String? = null,
        subtitle: String? = null,
        aspectRatio: Double? = null,
        placeholder: String? = null,
        searchable: Boolean? = true,

        remoteId: String? = null,
        tags: String? = null,
        analytics: String? = null,
        accessibilityHint: String? = null,

        ): Long {
        // elementIndex is stored as a Long, widened from the scope's Int index.
        db.contentElementQueries.persist(
            contentPageName = scope.pageName,
            type = type,
            elementIndex = scope.currentElementIndex.toLong(),
            parentContentElementId = scope.parentContentElementId,
            childRelationType = scope.childRelationType,
            style = style,
            text = text,
            imageSrc = imageSrc,
            url = url,
            inAppBrowser = inAppBrowser,
            alt = alt,
            title = title,
            subtitle = subtitle,
            aspectRatio = aspectRatio,
            placeholder = placeholder,
            searchable = searchable,
            accessibilityHint = accessibilityHint,
            remoteId = remoteId,
            tags = tags,
            analytics = analytics
        )
        // The id is read back with a separate query right after the insert. Every caller then uses
        // it as the parent id for children and property rows, so nothing else may insert between
        // the two statements.
        return db.contentElementQueries.selectElementIdFrom()
            .executeAsOne()

    }

    /**
     * A narrower form of the general persist for panels: only the title is stored besides the data
     * fields.
     */
    private fun AxpAccordionPanel.persist(
        scope: ContentPagePersistenceScopeImpl,
        type: String,
        title: String? = null,
    ): Long = insertContentElement(
        scope,
        type,
        title = title,

        remoteId = axpData.remoteId,
        tags = axpData.tags,
        analytics = axpData.analytics,
        accessibilityHint = axpData.accessibilityHint
    ).also {
        // Custom properties are attached to the id just inserted, after the element row exists.
        axpData.persistCustomProperties(it)
    }

    /**
     * A narrower form of the general persist for accordions: only the style is stored besides the
     * data fields.
     */
    private fun AxpAccordion.persist(
        scope: ContentPagePersistenceScopeImpl,
        type: String,
        style: String? = null,
    ): Long = insertContentElement(
        scope,
        type,
        style = style,

        remoteId = axpData.remoteId,
        tags = axpData.tags,
        analytics = axpData.analytics,
        accessibilityHint = axpData.accessibilityHint
    ).also {
        // As with panels, the custom properties go on the new accordion row.
        axpData.persistCustomProperties(it)
    }

    /**
     * Used by every element type without a narrower overload. It copies the element's data fields
     * (remote id, tags, analytics and accessibility hint) into the row, next to the columns the
     * caller passes.
     */
    private fun AxpContentElement.persist(
        scope: ContentPagePersistenceScopeImpl,
        type: String,
        style: String? = null,
        text: String? = null,
        imageSrc: String? = null,
        url: String? = null,
        inAppBrowser: Boolean = false,
        alt: String? = null,
        title: String? = null,
        subtitle: String? = null,
        aspectRatio: Double? = null,
        placeholder: String? = null,
        searchable: Boolean? = true
    ): Long = insertContentElement(
        scope,
        type,
        style,
        text,
        imageSrc,
        url,
        inAppBrowser,
        alt,
        title,
        subtitle,
        aspectRatio,
        placeholder,
        searchable,

        remoteId = axpData.remoteId,
        tags = axpData.tags,
        analytics = axpData.analytics,
        accessibilityHint = axpData.accessibilityHint
    ).also {
        // The custom property rows are written after the row insert, because they need its
        // returned id.
        axpData.persistCustomProperties(it)
    }
}
