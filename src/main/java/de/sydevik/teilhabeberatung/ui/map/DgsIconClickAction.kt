/*
 * Forwards a DGS icon click with the captured result and ignores the argument it is invoked with.
 */
package de.sydevik.teilhabeberatung.ui.map

import de.sydevik.teilhabeberatung.data.source.remote.SearchResult

class DgsIconClickAction(
    private val onDgsIconClick: (SearchResult) -> Unit,
    private val result: SearchResult
) : (SearchResult) -> Unit {
    override fun invoke(it: SearchResult) = onDgsIconClick(result)
}
