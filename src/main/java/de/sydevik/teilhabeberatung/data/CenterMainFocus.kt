/*
 * Plain domain value that holds a focus topic's tid and name.
 */
package de.sydevik.teilhabeberatung.data

data class CenterMainFocus(
    val tid: String,
    val name: String
)
