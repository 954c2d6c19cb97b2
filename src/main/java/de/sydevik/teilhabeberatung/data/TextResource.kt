/*
 * Sealed root of the text value types, such as StringResTextResource and StringTextResource.
 */
package de.sydevik.teilhabeberatung.data

public sealed class TextResource {

  public companion object
}
