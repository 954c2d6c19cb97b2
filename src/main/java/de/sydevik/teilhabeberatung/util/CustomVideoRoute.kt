package de.sydevik.teilhabeberatung.util

/**
 * Route to a video, given by its url and an optional title.
 */
data class CustomVideoRoute(
    /**
     * The Url of the video we are talking about.
     */
    val url: String,

    /**
     * An optional title of the video.
     */
    val title: String?
)
