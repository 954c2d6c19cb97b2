/*
 * Describes one element of a JSON body as a kotlinx.serialization data class, and elements nest
 * through items, actions and action, so a whole tree decodes in one pass. Only type is required,
 * and snake_case JSON keys map to camelCase properties through SerialName. The aspect_ratio value
 * is read and written by AspectRatioSerializer rather than by the default serializer.
 */
package com.zenvatix.axp.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON takes its default, null or an empty list or map. For tags, an absent
 * key gives an empty list, but an explicit "tags": null gives null.
 */
@Serializable
data class AxpJsonBodyElement(
    val id: String? = null,
    val type: String,
    val style: String? = null,
    val text: String? = null,
    @SerialName("auto_collapse") val autoCollapse: Boolean? = null,
    @SerialName("auto_first") val autoFirst: Boolean? = null,
    @SerialName("image_src") val imageSrc: String? = null,
    @Serializable(with = AspectRatioSerializer::class)
    @SerialName("aspect_ratio") val aspectRatio: AspectRatio? = null,
    val url: String? = null,
    @SerialName("in_app_browser") val inAppBrowser: Boolean? = null,
    val alt: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val placeholder: String? = null,
    val header: String? = null,
    val footer: String? = null,
    val icon: String? = null,
    val items: List<AxpJsonBodyElement> = emptyList(),
    val actions: List<AxpJsonBodyElement> = emptyList(),
    val action: AxpJsonBodyElement? = null,
    @SerialName("media_type") val mediaType: String? = null,
    @SerialName("navigation_type") val navigationType: String? = null,
    @SerialName("navigation_style") val navigationStyle: String? = null,
    @SerialName("searchable") val isSearchable: Boolean? = null,
    val analytics: String? = null,
    val tags: List<String>? = emptyList(),
    @SerialName("accessibility_hint") val accessibilityHint: String? = null,
    val placement: String? = null,
    val caption: String? = null,
    val alignment: String? = null,
    // Open key/value bag for element-specific data.
    val properties: Map<String, String?> = emptyMap(),
)
