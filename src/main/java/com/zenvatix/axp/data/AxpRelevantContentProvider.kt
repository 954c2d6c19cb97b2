package com.zenvatix.axp.data

/** Provider to fetch relevant content objects. */
public interface AxpRelevantContentProvider {
    /**
     * Fetches [AxpRelevantContent].
     * @return RelevantContent instance.
     */
    public suspend fun getRelevantContent(): AxpRelevantContent
}
