package de.sydevik.teilhabeberatung.dagger

import android.content.Context
import com.zenvatix.axp.AxpConfigKt

/**
 * Adds nothing to AxpConfigKt beyond holding a Context.
 */
class LocalAxpDataSource(private val context: Context) : AxpConfigKt()
