package de.sydevik.teilhabeberatung.data

/**
 * Subtype of the sealed TextResource; it adds no members.
 */
public class StringResTextResource protected constructor() : TextResource()
