/*
 * Declares an empty interface with no members; it adds no behavior of its own.
 */
package de.sydevik.teilhabeberatung.dagger;

public interface AppSchedulers {

}
