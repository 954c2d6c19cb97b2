package de.sydevik.teilhabeberatung.data

/**
 * Pairs a consulting center with the time of its last update.
 *
 * @property nid Identifier of the consulting center
 * @property lastUpdated Timestamp of the consulting center's last update
 */
data class ConsultingCenterForUpdate(
    val nid: Int,
    val lastUpdated: Long,
)
