/*
 * Empty marker interface for the filter activity, declaring no members.
 */
package de.sydevik.teilhabeberatung.ui.map;

public interface FilterActivity_GeneratedInjector {
}
