package com.zenvatix.axp.data

import kotlinx.serialization.Serializable

/**
 * Wrapper for JSON data in the AXP.
 *
 * @param data The wrapped data.
 */
@Serializable
public data class AxpJsonWrapper<T>(
    val data: T,
)
