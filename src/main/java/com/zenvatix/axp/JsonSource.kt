package com.zenvatix.axp

/**
 * Common type for JSON inputs: an okio source or a ktor channel. It declares no methods of its own.
 */
sealed interface JsonSource
