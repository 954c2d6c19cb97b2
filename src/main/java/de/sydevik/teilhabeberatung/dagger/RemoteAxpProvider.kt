/*
 * Adapts the backend's relevant-content response to the Axp provider interface. The service call
 * suspends, then each entry's id, urls and modification time are copied over in the same order,
 * with no entries filtered out.
 */
package de.sydevik.teilhabeberatung.dagger

import com.zenvatix.axp.data.AxpRelevantContent
import com.zenvatix.axp.data.AxpRelevantContentEntry
import com.zenvatix.axp.data.AxpRelevantContentProvider
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService

class RemoteAxpProvider(
    private val apiService: TeilhabeberatungService
) : AxpRelevantContentProvider {
    override suspend fun getRelevantContent(): AxpRelevantContent {
        val eutbRelevantContent = apiService.getRelevantContent()
        return AxpRelevantContent(
            data = eutbRelevantContent.data.map { setting ->
                AxpRelevantContentEntry(
                    id = setting.id,
                    urls = setting.urls,
                    modifiedAt = setting.modifiedAt
                )
            }
        )
    }
}
