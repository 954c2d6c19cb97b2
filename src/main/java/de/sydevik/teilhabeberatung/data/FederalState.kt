/*
 * Holds a federal state's tid and name, compared by both fields.
 */
package de.sydevik.teilhabeberatung.data

data class FederalState(
    val tid: String,
    val name: String
)
