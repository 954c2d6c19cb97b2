package de.sydevik.teilhabeberatung.data.source

import io.reactivex.Observable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Optional
import java.util.TimeZone

// one instance per thread as SimpleDateFormat is not thread safe
internal val formatterRemote =
    object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat =
            java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).apply {
                // Remote timestamps carry no offset, so they are parsed as Berlin local time.
                timeZone = TimeZone.getTimeZone("Europe/Berlin")
            }
    }

internal val formatterRemoteTimezone =
    object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat =
            java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
    }

/**
 * Any upstream error becomes one empty Optional and completes, so subscribers never receive
 * onError.
 */
private fun <T: Any> Observable<T>.onErrorResumeOptional(): Observable<Optional<T>> =
    map { Optional.of(it) as Optional<T> }
        .onErrorResumeNext { _: Throwable ->
            Observable.just(Optional.empty())
        }
