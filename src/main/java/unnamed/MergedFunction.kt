/*
 * Dispatches on classId to one of many small callbacks, each casting target and argument to the
 * types that case expects. Most cases serve SQLDelight: some bind a row or query parameters into
 * an AndroidStatement by position, and others read an AndroidCursor row by column index and pass
 * the values to a mapper. The rest act on Compose semantics and layout, a WebView hook, a search
 * call, a Disposable, a mutex and kotlinx.serialization descriptor builders. A classId paired with
 * a target or argument of another type fails with ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.media3.ui.PlayerView

import app.cash.sqldelight.driver.android.AndroidCursor
import app.cash.sqldelight.driver.android.AndroidStatement

import coil.disk.DiskLruCache

import com.zenvatix.axp.AxpConfig
import com.zenvatix.axp.AxpContentHeadline
import com.zenvatix.axp.sqldelight.AxpDatabaseCacheGetPageLambda
import com.zenvatix.axp.sqldelight.AxpDatabaseCacheMapContentElementLambda
import com.zenvatix.axp.sqldelight.data.ContentCatalog
import com.zenvatix.axp.sqldelight.data.ContentCatalogQueriesLambda
import com.zenvatix.axp.sqldelight.data.ContentElementProperties
import com.zenvatix.axp.sqldelight.data.ContentElementPropertiesQueries
import com.zenvatix.axp.sqldelight.data.ContentElementQueries
import com.zenvatix.axp.sqldelight.data.ContentPage
import com.zenvatix.axp.sqldelight.data.ContentPageQueries
import com.zenvatix.axp.ui.AxpSearchProvider
import com.zenvatix.axp.ui.ModalState
import com.zenvatix.axp.ui.PageViewModel

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.`CoroutineContextKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer

import okhttp3.internal.http.StatusLine

/** Function shared by several call sites; [classId] selects what is done with [target]. */
class MergedFunction(@JvmField val target: Any?, @JvmField val classId: Int) : (Any?) -> Any? {

    /**
     * The result type depends on classId: Unit for the side-effect cases, the mapped row for the
     * cursor cases, and a view, ModalState or String otherwise.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0 -> {
                // Ignores argument and returns target unchanged.
                val view = target as PlayerView
                return view
            }
            1 -> {
                val cache = target as DiskLruCache
                // Only sets the cache flag; argument is ignored.
                cache.hasJournalErrors = true
                return Unit
            }
            2 -> {
                val catalog = target as ContentCatalog
                val statement = argument as AndroidStatement
                // Binds the four catalog columns at positions 0 to 3 in the order url, groupId,
                // viewedAt, updatedAt, which must match the parameter order of the SQL.
                statement.bindString(0, catalog.url)
                statement.bindString(1, catalog.groupId)
                statement.bindLong(2, catalog.viewedAt)
                statement.bindLong(3, catalog.updatedAt)
                return Unit
            }
            3 -> {
                val mapper = target as ContentCatalogQueriesLambda
                val cursor = argument as AndroidCursor
                // Column 0 is required and throws NullPointerException when null; columns 1 to 3
                // may be null and are passed through as null.
                return mapper.invoke(cursor.getString(0)!!, cursor.getString(1), cursor.getLong(2), cursor.getLong(3))
            }
            4 -> {
                val mapper = target as ContentCatalogQueriesLambda
                val cursor = argument as AndroidCursor
                // Reads the row the same way as case 3: column 0 required, columns 1 to 3
                // nullable.
                return mapper.invoke(cursor.getString(0)!!, cursor.getString(1), cursor.getLong(2), cursor.getLong(3))
            }
            5 -> {
                val id = target as Long?
                val statement = argument as AndroidStatement
                // target is a nullable id, so a null id is passed to the statement as null at
                // position 0.
                statement.bindLong(0, id)
                return Unit
            }
            6 -> {
                val mapper = target as ContentCatalogQueriesLambda
                val cursor = argument as AndroidCursor
                // Identical to cases 3 and 4.
                return mapper.invoke(cursor.getString(0)!!, cursor.getString(1), cursor.getLong(2), cursor.getLong(3))
            }
            7 -> {
                val query = target as ContentPageQueries.SelectByNameQuery<*>
                val statement = argument as AndroidStatement
                // Binds the page name held by the query object as the single parameter.
                statement.bindString(0, query.name)
                return Unit
            }
            8 -> {
                val mapper = target as `CoroutineContextKt$$ExternalSyntheticLambda0`
                val cursor = argument as AndroidCursor
                // Two string columns; the first must be non-null.
                return mapper.invoke(cursor.getString(0)!!, cursor.getString(1))
            }
            9 -> {
                val properties = target as ContentElementProperties
                val statement = argument as AndroidStatement
                // Position 2 takes the owning element id, which ties each property row to its
                // content element.
                statement.bindString(0, properties.name)
                statement.bindString(1, properties.value_)
                statement.bindLong(2, properties.contentElementId)
                return Unit
            }
            10 -> {
                val query = target as ContentElementPropertiesQueries.GetForElementQuery<*>
                val statement = argument as AndroidStatement
                // Single parameter: the element id whose properties are selected.
                statement.bindLong(0, query.contentElementId)
                return Unit
            }
            11 -> {
                val mapper = target as AxpDatabaseCacheMapContentElementLambda
                val cursor = argument as AndroidCursor
                // Reads 22 columns, 0 to 21, in order. Columns 0 to 3, 10 and 14 are required and
                // throw NullPointerException when null; the rest pass null through. Column 15 is a
                // double read from the wrapped cursor after an isNull check, so a SQL NULL yields
                // null.
                return mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getLong(3)!!,
                    cursor.getLong(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getString(9),
                    cursor.getBoolean(10)!!,
                    cursor.getString(11),
                    cursor.getString(12),
                    cursor.getString(13),
                    cursor.getString(14)!!,
                    if (cursor.cursor.isNull(15)) null else cursor.cursor.getDouble(15),
                    cursor.getString(16),
                    cursor.getString(17),
                    cursor.getString(18),
                    cursor.getString(19),
                    cursor.getBoolean(20),
                    cursor.getString(21)
                )
            }
            12 -> {
                val query = target as ContentElementQueries.SelectForPageByTypeQuery<*>
                val statement = argument as AndroidStatement
                // Three parameters in order: page name, parent element id, element type.
                statement.bindString(0, query.contentPageName)
                statement.bindLong(1, query.parentContentElementId)
                statement.bindString(2, query.type)
                return Unit
            }
            13 -> {
                val query = target as ContentElementQueries.SelectForPageQuery<*>
                val statement = argument as AndroidStatement
                statement.bindString(0, query.contentPageName)
                // parentContentElementId is cast to Long? here, so a value of any other type
                // throws ClassCastException.
                statement.bindLong(1, query.parentContentElementId as Long?)
                return Unit
            }
            14 -> {
                val query = target as ContentElementQueries.SelectForPageQuery<*>
                val statement = argument as AndroidStatement
                statement.bindString(0, query.contentPageName)
                // Position 1 always gets null and the parent id is bound as a String at position
                // 2, so this case expects a String-typed parentContentElementId.
                statement.bindLong(1, null)
                statement.bindString(2, query.parentContentElementId as String?)
                return Unit
            }
            15 -> {
                // Six string columns; columns 1 and 4 are required and the others are nullable.
                val mapper = target as AxpDatabaseCacheGetPageLambda
                val cursor = argument as AndroidCursor
                return mapper.invoke(
                    cursor.getString(0),
                    cursor.getString(1)!!,
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)!!,
                    cursor.getString(5)
                )
            }
            16 -> {
                val page = target as ContentPage
                val statement = argument as AndroidStatement
                // Binds the six page columns at positions 0 to 5 in the order title, type, url,
                // style, name, analytics.
                statement.bindString(0, page.title)
                statement.bindString(1, page.type)
                statement.bindString(2, page.url)
                statement.bindString(3, page.style)
                statement.bindString(4, page.name)
                statement.bindString(5, page.analytics)
                return Unit
            }
            17 -> {
                val query = target as ContentPageQueries.SelectByNameQuery<*>
                val statement = argument as AndroidStatement
                // Same binding as case 7.
                statement.bindString(0, query.name)
                return Unit
            }
            18 -> {
                val ref = target as Ref.ObjectRef<*>
                val coordinates = argument as LayoutCoordinates
                // The ref's element must already hold a MutableStateFlow. Each call writes the
                // node's current window bounds into it as the new value.
                val element = ref.element as MutableStateFlow<*>
                val rect = coordinates.boundsInWindow()
                @Suppress("UNCHECKED_CAST")
                val stateFlow = element as StateFlowImpl<Any?>
                stateFlow.updateState(null, rect)
                return Unit
            }
            19 -> {
                val config = target as AxpConfig
                val webView = argument as WebView
                // The WebView hook is optional; with no onWebViewInit configured, this case does
                // nothing.
                val onWebViewInit = config.onWebViewInit
                if (onWebViewInit != null) {
                    onWebViewInit.invoke(webView)
                }
                return Unit
            }
            20 -> {
                // The provider is cast to PageViewModel before the search, so any other
                // AxpSearchProvider implementation throws ClassCastException.
                val provider = target as AxpSearchProvider
                val query = argument as String
                (provider as PageViewModel).search(query)
                return Unit
            }
            21 -> {
                val list = target as List<*>
                val configuration = argument as SemanticsConfiguration
                // The index is one past the list size. For example, a list of 3 items gives 4.0f,
                // which orders this node after siblings with lower traversal indices.
                configuration.traversalIndex = (list.size + 1).toFloat()
                return Unit
            }
            22 -> {
                val state = target as ModalBottomSheetState
                val name = argument as String
                // Wraps the sheet state with the name passed as argument; each call creates a new
                // ModalState.
                return ModalState(state, name)
            }
            23 -> {
                val headline = target as AxpContentHeadline
                val configuration = argument as SemanticsConfiguration
                // Marks the node as a heading. The test tag is the headline's remoteId, falling
                // back to an empty string when it is null, and testTagsAsResourceId exposes that
                // tag as a resource id to UI test tooling.
                configuration.heading()
                val remoteId = headline.axpData.remoteId
                configuration.testTag = remoteId ?: ""
                configuration.testTagsAsResourceId = true
                return Unit
            }
            24 -> {
                val disposable = target as Disposable
                // Disposes target; argument is ignored.
                disposable.dispose()
                return Unit
            }
            25 -> {
                val mutex = target as MutexImpl
                // Unlocks with a null owner; argument is ignored. The secondary constructor
                // creates instances for this case.
                mutex.unlock(null)
                return Unit
            }
            26 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = argument as ClassSerialDescriptorBuilder
                // Builds a two-element descriptor: a String "type" element, then a "value" element
                // whose descriptor name embeds the base class's simple name. For example, base
                // class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    StatusLine.Companion.`buildSerialDescriptor$default`(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.ENUM.`INSTANCE$1`,
                        arrayOf<SerialDescriptor>()
                    )
                )
                // Copies the serializer's annotations onto the class descriptor being built.
                builder.annotations = serializer._annotations
                return Unit
            }
            27 -> {
                val descriptor = target as SerialDescriptorImpl
                val index = argument as Int
                // Formats one element as "name: serialName". For example, element id with serial
                // name kotlin.Int gives "id: kotlin.Int". An index outside the element lists
                // throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            else -> {
                // Every classId not matched above lands here, so an unknown classId is treated as
                // an object serializer and fails at the cast if target is anything else.
                val serializer = target as ObjectSerializer<*>
                val builder = argument as ClassSerialDescriptorBuilder
                builder.annotations = serializer._annotations
                return Unit
            }
        }
    }

    /**
     * Ignores owner and fixes classId at 25, so invoking the result unlocks mutex.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 25)
}
