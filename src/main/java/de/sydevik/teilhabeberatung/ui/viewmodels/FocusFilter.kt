/*
 * Holds a named, selectable focus filter identified by its id.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

data class FocusFilter(val name: String, val isSelected: Boolean, val id: String)
