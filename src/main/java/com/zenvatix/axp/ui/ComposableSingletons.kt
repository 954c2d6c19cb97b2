/*
 * Maps text content elements to string composition ids and supplies the compositions registered
 * under those ids. textElementMappings returns an id for headlines, rich texts and plain texts,
 * and null for any other element; if an element matched several branches, the earliest one wins.
 * Each lambda casts its element parameter to the type its id came from, so pairing an id with
 * another element type throws ClassCastException. Every composition adds 16 dp of horizontal
 * padding to the incoming modifier.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpContentHeadline
import com.zenvatix.axp.AxpContentText
import com.zenvatix.axp.AxpRichText

/** Headlines, rich texts (markdown or html by media type) and plain texts. */
val textElementMappings: ElementToComposeIdMapper = {
    when (it) {
        is AxpContentHeadline -> "text.headline"
        is AxpRichText -> if (it.mediaType == "MARKDOWN") "text.markdown" else "text.html"
        is AxpContentText -> "text.default"
        else -> null
    }
}

// Shared compositions used by the text elements
object ComposableSingletonsTextKt {
    /** "text.default": plain text. */
    @JvmField
    val lambda_1: ElementComposition = { modifier, param, _ ->
        (param as AxpContentText).text?.let {
            // A null text emits nothing, because let only runs its block on a non-null value.
            Text(text = it, modifier = modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** "text.markdown": rendered by Markwon. */
    @JvmField
    val lambda_2: ElementComposition = { modifier, param, _ ->
        HtmlText(modifier.padding(horizontal = 16.dp), param as AxpRichText)
    }

    /** "text.html" */
    @JvmField
    val lambda_3: ElementComposition = { modifier, param, _ ->
        HtmlText(modifier.padding(horizontal = 16.dp), param as AxpRichText)
    }

    /** "text.headline" */
    @JvmField
    val lambda_4: ElementComposition = { modifier, param, _ ->
        HeadlineText(modifier.padding(horizontal = 16.dp), param as AxpContentHeadline)
    }
}
