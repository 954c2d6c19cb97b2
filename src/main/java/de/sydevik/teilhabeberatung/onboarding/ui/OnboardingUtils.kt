/*
 * Helpers for the onboarding screens: they turn a styled string resource into Compose text with
 * tappable links, check runtime permissions before going on, and move a pager forward.
 * LinkableText reads the resource once per id and maps each Android span to a matching SpanStyle.
 * It stores annotation url spans as string annotations tagged "url", which the tap handler and the
 * accessibility click action both read back to pass the link to the callback. checkPermissions
 * either launches the given request launcher or runs the granted callback directly. scrollToNext
 * must be called from a coroutine.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.content.ContextCompat

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.theme.ColorPrimaryDark

import androidx.annotation.StringRes

/**
 * Color used for every url annotation span that LinkableText builds, so links share one look
 * across the onboarding texts.
 */
val LinkColor = ColorPrimaryDark

/**
 * Renders the string resource id as clickable text; callback receives the url of a tapped or
 * accessibility-activated link, or the label string when the text holds no link.
 */
@Composable
internal fun LinkableText(@StringRes id: Int, style: TextStyle, callback: (String) -> Unit) {
    val uriHandler = LocalUriHandler.current
    val resources = LocalContext.current.resources
    val density = LocalDensity.current

    // Keyed only on id, so the resource is read again only when id changes. getText keeps markup
    // spans, so styled resources come back as a Spanned and plain ones as a simple CharSequence.
    val spanned = remember(id) {
        resources.getText(id)
    }

    // Also keyed only on id, so a later change in density does not rebuild the sizes converted
    // below.
    val annotatedString = remember(id) {
        when (spanned) {
            is Spanned -> {
                AnnotatedString.Builder().apply {
                    // The plain characters go in first; every span below is then applied by offset
                    // onto this same text, so span start and end indexes line up one to one.
                    append(spanned.toString())
                    // Querying with Any returns every span type at once; each is handled by its
                    // runtime class in the when below.
                    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                        val start = spanned.getSpanStart(span)
                        val end = spanned.getSpanEnd(span)
                        when (span) {
                            is StyleSpan -> {
                                // A style value outside these four constants falls through the
                                // when and adds no style.
                                when (span.style) {
                                    Typeface.NORMAL -> {
                                        addStyle(
                                            SpanStyle(
                                                fontWeight = FontWeight.Normal,
                                                fontStyle = FontStyle.Normal
                                            ), start, end
                                        )
                                    }
                                    Typeface.BOLD -> {
                                        addStyle(
                                            SpanStyle(
                                                fontWeight = FontWeight.Bold,
                                                fontStyle = FontStyle.Normal
                                            ), start, end
                                        )
                                    }
                                    Typeface.ITALIC -> {
                                        addStyle(
                                            SpanStyle(
                                                fontWeight = FontWeight.Normal,
                                                fontStyle = FontStyle.Italic
                                            ), start, end
                                        )
                                    }
                                    Typeface.BOLD_ITALIC -> {
                                        addStyle(
                                            SpanStyle(
                                                fontWeight = FontWeight.Bold,
                                                fontStyle = FontStyle.Italic
                                            ), start, end
                                        )
                                    }
                                }
                            }
                            is TypefaceSpan -> {
                                // family can be null or an unknown name; both map to
                                // FontFamily.Default.
                                val fontFamily = when (span.family) {
                                    "sans-serif" -> FontFamily.SansSerif
                                    "serif" -> FontFamily.Serif
                                    "monospace" -> FontFamily.Monospace
                                    "cursive" -> FontFamily.Cursive
                                    else -> FontFamily.Default
                                }

                                addStyle(
                                    SpanStyle(
                                        fontFamily = fontFamily
                                    ),
                                    start,
                                    end
                                )
                            }
                            is BulletSpan -> {
                                // We ignore the actual span
                                addStyle(
                                    SpanStyle(),
                                    start,
                                    end
                                )
                            }
                            is AbsoluteSizeSpan -> {
                                // With dip true the size is in dp and goes through dp to sp;
                                // otherwise it is pixels. For example, at density 2 and font scale
                                // 1, a 16 px span becomes 8 sp, while a 16 dp span becomes 16 sp.
                                val size =
                                    if (span.dip) with(density) { span.size.dp.toSp() } else with(
                                        density
                                    ) { span.size.toSp() }
                                addStyle(
                                    SpanStyle(
                                        fontSize = size
                                    ),
                                    start,
                                    end
                                )
                            }
                            is RelativeSizeSpan -> {
                                // sizeChange is a multiplier, so 1.5 becomes 1.5 em, which is one
                                // and a half times the font size from the passed TextStyle.
                                val size = span.sizeChange.em
                                addStyle(
                                    SpanStyle(
                                        fontSize = size
                                    ),
                                    start,
                                    end
                                )
                            }
                            is StrikethroughSpan -> {
                                addStyle(
                                    SpanStyle(
                                        textDecoration = TextDecoration.LineThrough
                                    ),
                                    start,
                                    end
                                )
                            }
                            is UnderlineSpan -> {
                                addStyle(
                                    SpanStyle(
                                        textDecoration = TextDecoration.Underline
                                    ),
                                    start,
                                    end
                                )
                            }
                            is SuperscriptSpan -> {
                                addStyle(
                                    SpanStyle(
                                        baselineShift = BaselineShift.Superscript
                                    ),
                                    start,
                                    end
                                )
                            }
                            is SubscriptSpan -> {
                                addStyle(
                                    SpanStyle(
                                        baselineShift = BaselineShift.Subscript
                                    ),
                                    start,
                                    end
                                )
                            }
                            is ForegroundColorSpan -> {
                                // foregroundColor is a packed ARGB int, which the Color
                                // constructor takes as is.
                                addStyle(
                                    SpanStyle(
                                        color = Color(span.foregroundColor)
                                    ),
                                    start,
                                    end
                                )
                            }
                            is Annotation -> {
                                // <annotation url="..."> marks a link in the string resource
                                if (span.key == "url") {
                                    // Annotations with any other key add neither a style nor a
                                    // click target.
                                    addStyle(
                                        SpanStyle(
                                            color = LinkColor,
                                            fontWeight = FontWeight.Bold
                                        ),
                                        start,
                                        end
                                    )

                                    // The tag "url" and the url value are what both click paths
                                    // below look up. The range matches the styled range, so the
                                    // bold colored part is exactly the part that reacts to taps.
                                    addStringAnnotation(
                                        tag = span.key,
                                        annotation = span.value,
                                        start = start,
                                        end = end
                                    )
                                }
                            }
                            else -> {
                                // Every span type not matched above is drawn in white over its
                                // range.
                                addStyle(
                                    SpanStyle(
                                        color = Color.White
                                    ),
                                    start,
                                    end
                                )
                            }
                        }
                    }
                }.toAnnotatedString()
            }
            else -> {
                // A resource without markup becomes unstyled text with no annotations, so taps do
                // nothing and the accessibility action falls back to the label.
                AnnotatedString(spanned.toString())
            }
        }
    }

    // This one fixed string serves as the accessibility action label and as the fallback value for
    // callback, whatever id is shown.
    val text = stringResource(id = R.string.map_disabled_data_privacy)
    // Accessibility click action for the whole text
    val linkSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(annotatedString, text, callback) {
        {
            onClick(label = text) {
                // Searches the whole text and uses only the first annotation, so when the text has
                // several links only the first is passed on.
                annotatedString.getStringAnnotations(
                    start = 0,
                    end = annotatedString.length
                ).firstOrNull()?.let {
                    // An if without else yields Unit, not null, so a found annotation never
                    // reaches the elvis fallback even when its tag is not "url". Only a text with
                    // no annotations at all calls callback with the label.
                    if (it.tag == "url") {
                        callback(it.item)
                    }
                } ?: callback(text)
                // Returning true reports the action as handled to the accessibility service. On
                // this path only callback runs; no uri is opened.
                true
            }
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = Modifier.semantics(properties = linkSemantics),
        style = style,
        softWrap = true
    ) {
        // ClickableText passes the tapped character offset, and a range from that offset to the
        // same offset returns only annotations that cover it, so taps outside a link do nothing.
        annotatedString.getStringAnnotations(
            start = it,
            end = it
        ).firstOrNull()?.let {
            if (it.tag == "url") {
                // The callback is told first, then the uri handler opens the same url.
                callback(it.item)
                uriHandler.openUri(it.item)
            }
        }
    }
}

/**
 * Runs onPermissionsGranted right away only when every listed permission is already granted;
 * otherwise it hands the request to the launcher and leaves any follow-up to the launcher's own
 * result handling.
 */
internal fun checkPermissions(
    context: Context,
    permissions: List<String>,
    requestMultiplePermissions: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    onPermissionsGranted: () -> Unit
) {
    // Maps each permission name to whether it is granted now; duplicate names collapse into one
    // entry.
    val permissionResults = permissions.associateWith {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    if (permissionResults.isNotEmpty()) {
        permissionResults.forEach {
            if (!it.value) {
                // The full list is requested, including permissions already granted, and return
                // stops the loop so the launcher runs at most once and onPermissionsGranted is not
                // called.
                requestMultiplePermissions.launch(permissions.toTypedArray())
                return
            }
        }

        onPermissionsGranted()
    } else {
        // An empty permission list counts as granted, so the callback runs without any check.
        onPermissionsGranted()
    }
}

/**
 * Suspends until the pager has jumped without animation to the page after currentPage; the target
 * is not checked against the page count here.
 */
suspend fun PagerState.scrollToNext() {
    scrollToPage(currentPage + 1)
}
