/*
 * A single one-argument function that runs one of many small behaviours, chosen by the classId
 * fixed at construction. Some branches map a content element to a type key such as "teaser.video",
 * "accordion" or "button.<style>", or return null when the element is another kind. Others build a
 * web-page URL, pass a fixed name to a string callback, read a long from a SQL cursor, rebuild an
 * AccordionState from a saved map, or set semantics properties. Each branch casts its argument to
 * the type it expects, so a caller passing anything else gets a ClassCastException.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import app.cash.sqldelight.db.SqlCursor
import coil.compose.AsyncImagePainter
import com.zenvatix.axp.AxpAccordion
import com.zenvatix.axp.AxpButton
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.AxpContentImage
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpHero
import com.zenvatix.axp.AxpList
import com.zenvatix.axp.AxpPage
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.AxpWebPage
import com.zenvatix.axp.ui.AccordionState
import com.zenvatix.axp.ui.AxpEvent

/**
 * Any classId outside 0..28 falls through to the final branch, which marks the semantics node
 * disabled.
 */
class VideoLambda18(@JvmField val classId: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(it: Any?): Any? =
        when (classId) {
            0 -> { it as AxpContentElement
                // The style check is case-sensitive, so only a teaser styled exactly "VIDEO" gets
                // the key; every other element gives null.
                if (it is AxpTeaser && it.style == "VIDEO") "teaser.video" else null
            }

            // Only checks the type; the value of the branch is the cast argument itself.
            1 -> { it as AsyncImagePainter.State
            }

            2 -> { it as Placeable.PlacementScope
                Unit
            }

            3 -> {
                it as AxpPage
            }

            4 -> {
                val page = it as AxpWebPage
                val url = page.url
                if (page.style == "LOCAL") "file:///android_asset/html/" + url + ".html" else url
            }

            5 -> { (it as (String) -> Unit)("ContentCatalog")
                Unit
            }

            6 -> { (it as (String) -> Unit)("ContentCatalog")
                Unit
            }

            7 -> { (it as (String) -> Unit)("ContentCatalog")
                Unit
            }

            8 -> { (it as (String) -> Unit)("ContentCatalog")
                Unit
            }

            9 -> { (it as (String) -> Unit)("ContentCatalog")
                Unit
            }

            10 -> { (it as (String) -> Unit)("ContentElementProperties")
                Unit
            }

            11 -> {
                // Column 0 is read as a Long, and the !! throws NullPointerException if that
                // column is SQL NULL.
                val value = (it as SqlCursor).getLong(0)!!
                value
            }

            12 -> { (it as (String) -> Unit)("ContentElement")
                Unit
            }

            13 -> { (it as (String) -> Unit)("ContentPage")
                Unit
            }

            14 -> { it as AxpContentElement
                if (it is AxpAccordion) "accordion" else null
            }

            15 -> {
                val map = it as Map<*, *>
                // Both keys must be present with these types; a missing or null entry makes the
                // cast throw instead of falling back to defaults.
                val expandedSections = map["expandedSections"] as List<Int>
                val isSingleSelection = map["isSingleSelection"] as Boolean
                val result = AccordionState.Saver
                // The saved list is copied into a SnapshotStateList so later expand and collapse
                // changes are observable by Compose.
                val list = SnapshotStateList<Int>()
                list.addAll(expandedSections)
                AccordionState(isSingleSelection, list)
            }

            16 -> {
                it as AxpContentElement
                // Example: style "Primary" gives "button.primary", and a null style gives
                // "button.default".
                if (it is AxpButton) "button."+(it.style?.lowercase()?:"default") else null
            }

            17 -> { it as AxpEvent
                Unit
            }

            18 -> { it as SemanticsConfiguration
                // A negative traversal index puts this node ahead of siblings left at the default
                // index 0.
                it.traversalIndex = -1f
                Unit
            }

            19 -> { it as SemanticsConfiguration
                it.heading()
                Unit
            }

            20 -> { it as SemanticsConfiguration
                // At 0.1, this node is visited after siblings left at the default index 0.
                it.traversalIndex = 0.1f
                Unit
            }

            21 -> {
                it as AxpContentPage
                it.contentElements
            }

            22 -> {
                it as AxpPage
            }

            23 -> { it as SemanticsConfiguration
                Unit
            }

            24 -> { it as AxpContentElement
                if (it is AxpHero) "hero.default" else null
            }

            25 -> { it as AxpContentElement
                // The style is lowercased, so "Gallery" and "GALLERY" both give "image.gallery";
                // an image with any other style, or none, gives "image.default".
                if (it is AxpContentImage && it.style?.lowercase() == "gallery") "image.gallery"
                else if (it is AxpContentImage) "image.default"
                else null
            }

            26 -> { it as AxpContentElement
                if (it is AxpList) "list" else null
            }

            27 -> { it as SemanticsConfiguration
                Unit
            }

            28 -> { (it as SemanticsConfiguration).apply {
                this[SemanticsProperties.Disabled] = Unit
                // Unlike the final branch, this one also stops the node from acting as a traversal
                // group.
                isTraversalGroup = false
            }
                Unit
            }

            else -> { (it as SemanticsConfiguration).apply {
                this[SemanticsProperties.Disabled] = Unit
            }
                Unit
            }
        }
}
