/*
 * Lists the language-level filter choices NONE, MOTHERTONGUE, ADVANCED and DOLMETSCH.
 */
package de.sydevik.teilhabeberatung.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the constants.
 */
@Keep
enum class DgsFilterSetting {
    NONE, MOTHERTONGUE, ADVANCED, DOLMETSCH
}
