/*
 * Supplies RxJava's shared io and computation schedulers, fetched from Schedulers on every
 * property read.
 */
package de.sydevik.teilhabeberatung.dagger

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class AndroidAppSchedulers : AppSchedulers {
    val io: Scheduler
        get() = Schedulers.io()

    val computation: Scheduler
        get() = Schedulers.computation()
}
