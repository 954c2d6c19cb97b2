/*
 * Declares an empty interface; implementing it requires no methods.
 */
package de.sydevik.teilhabeberatung.ui.stickyheaders;

public interface StickyHeaderAdapter {
}
