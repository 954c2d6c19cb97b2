package com.zenvatix.axp.data

/** Media type of AXP content. */
public enum class MediaType {
    /**
     * Renaming a constant changes its name and valueOf lookup; reordering changes ordinals.
     */
    HTML,
    MARKDOWN,
}
