/*
 * Builds a fixed set of icon compositions from Material filled icons through one helper. Every
 * entry therefore has the same shape and draws only its icon with the caller's modifier.
 */
package com.zenvatix.axp.ui

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.FactCheck
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon compositions registered under "<name>".iconId(); each draws a decorative icon. */
object AxpUIComposables {
    object Icons {
        /**
         * Ignores the element param and the third argument; a null contentDescription leaves the
         * icon out of accessibility announcements.
         */
        private fun icon(image: ImageVector): ElementComposition = { modifier, _, _ ->
            Icon(image, contentDescription = null, modifier = modifier)
        }

        val SEARCH = icon(androidx.compose.material.icons.Icons.Filled.Search)
        val SHARE = icon(androidx.compose.material.icons.Icons.Filled.Share)
        val LIKE = icon(androidx.compose.material.icons.Icons.Filled.ThumbUp)
        val PLUS = icon(androidx.compose.material.icons.Icons.Filled.Add)
        val BOOK = icon(androidx.compose.material.icons.Icons.Filled.Book)
        /**
         * Uses the Forum icon for the two-bubble name and, below it, the FactCheck icon for the
         * checkmark badge name.
         */
        val BUBBLE_LEFT_AND_BUBBLE_RIGHT = icon(androidx.compose.material.icons.Icons.Filled.Forum)
        val TEXT_BADGE_CHECKMARK = icon(androidx.compose.material.icons.Icons.Filled.FactCheck)
    }
}
