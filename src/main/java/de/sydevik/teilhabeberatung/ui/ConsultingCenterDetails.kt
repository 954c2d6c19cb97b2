/*
 * Bundles one consulting center with its federal state, consultants and focuses for the UI;
 * specialFocuses is nullable, so null and an empty list stay distinct.
 */
package de.sydevik.teilhabeberatung.ui

import de.sydevik.teilhabeberatung.data.CenterMainFocus
import de.sydevik.teilhabeberatung.data.Consult
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.FederalState

data class ConsultingCenterDetails(
    val consultingCenter: ConsultingCenter,
    val federalState: FederalState,
    val consulters: List<Consult>,
    val specialFocuses: List<CenterMainFocus>?
)
