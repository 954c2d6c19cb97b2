/*
 * Pairs a controller with an integer type and holds no logic of its own.
 */
package de.sydevik.teilhabeberatung.ui

class ConsultingDetailControllerHolder(val controller: ConsultingDetailController, val type: Int)
