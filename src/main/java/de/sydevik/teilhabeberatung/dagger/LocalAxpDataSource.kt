package de.sydevik.teilhabeberatung.dagger

import android.content.Context

/**
 * Holds a Context and nothing else (R8 named AxpConfigKt, a file facade, as its supertype).
 */
class LocalAxpDataSource(private val context: Context)
