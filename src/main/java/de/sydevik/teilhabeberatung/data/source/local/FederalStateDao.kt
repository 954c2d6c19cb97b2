package de.sydevik.teilhabeberatung.data.source.local

import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.observable.ObservableMap

/**
 * Data Access Object for the federal states.
 */
interface FederalStateDao {
    /**
     * Updates the stored federal states.
     *
     * @param data containing the data, to be inserted.
     */
    fun updateData(data: List<*>): CompletableCreate

    /**
     * Retrieve a federalstate by tid.
     *
     * @param tid the tid of the federalstate.
     *
     * @return the object of the FederalState.
     */
    fun getFederalStateByTid(tid: String): ObservableMap<*, *>

    /**
     * Retrieve all federalstates.
     *
     * langCode indicates the language of items
     *
     * @return all federalstates.
     */
    fun getAllStates(langCode: String): FlowableObserveOn<*>
}
