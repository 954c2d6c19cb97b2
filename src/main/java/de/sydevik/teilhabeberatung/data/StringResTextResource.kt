package de.sydevik.teilhabeberatung.data

/**
 * Subtype of the sealed TextResource: a string resource id.
 */
public data class StringResTextResource(val stringResValue: Int) : TextResource()
