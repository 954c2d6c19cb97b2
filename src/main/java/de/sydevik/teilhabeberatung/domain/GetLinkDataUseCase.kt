package de.sydevik.teilhabeberatung.domain

import android.content.Context
import com.squareup.moshi.Moshi
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers

/**
 * Declares no members; context is public and may be null.
 */
class GetLinkDataUseCase(
    val context: Context?,
    private val appSchedulers: AndroidAppSchedulers,
    private val moshi: Moshi
)
