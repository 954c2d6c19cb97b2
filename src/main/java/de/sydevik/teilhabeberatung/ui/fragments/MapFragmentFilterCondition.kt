/*
 * Suspend predicate: true only when requestType isn't 3 and locationDetail is false.
 */
package de.sydevik.teilhabeberatung.ui.fragments

val mapFragmentFilterCondition:
     suspend (Int, Boolean) -> Boolean =

        { requestType, locationDetail ->
            (
                requestType != 3
                ) && (!locationDetail)
        }
