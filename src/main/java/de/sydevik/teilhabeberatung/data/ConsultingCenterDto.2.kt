package de.sydevik.teilhabeberatung.data

/**
 * Uses only the first element's value; a null or empty list gives null.
 */
fun List<ConsultingCenterDto.OptStringValue>?.getStringValue(): String? = this?.firstOrNull()?.value
