/*
 * An aspect ratio is either a numeric value or a named alias.
 */
package com.zenvatix.axp.data

sealed class AspectRatio {
    data class Numeric(val ratioValue: Double): AspectRatio()
    data class Alias(val name: String): AspectRatio()
}
