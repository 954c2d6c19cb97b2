/*
 * Parses a bundled JSON asset into SignLinks with Moshi, returning null when there is no context.
 */
package de.sydevik.teilhabeberatung.domain

import android.content.Context
import com.squareup.moshi.Moshi
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.SignLinks
import okio.buffer
import okio.source

/**
 * Reads the sign-language and simple-language links of the screens (assets/sign_links.json).
 */
class GetLinkDataUseCase(
    val context: Context?,
    private val appSchedulers: AndroidAppSchedulers,
    private val moshi: Moshi
) {
    /**
     * use closes the asset stream after parsing; a missing asset makes open throw rather than
     * return null.
     */
    fun execute(): SignLinks? = context?.assets?.open("sign_links.json")?.use {
        moshi.adapter(SignLinks::class.java).fromJson(it.source().buffer())
    }
}
