/*
 * Bundles one consulting center with its federal state and consulters, the value the details use
 * case emits.
 */
package de.sydevik.teilhabeberatung.domain

import de.sydevik.teilhabeberatung.data.Consult
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.FederalState

data class ConsultingCenterDetails(
    val consultingCenter: ConsultingCenter,
    val federalState: FederalState,
    val consulters: List<Consult>
)
