package de.sydevik.teilhabeberatung.data.source.local

import de.sydevik.teilhabeberatung.data.FederalState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Data Access Object for the federal states.
 */
interface FederalStateDao {
    /**
     * Updates the stored federal states.
     *
     * @param data containing the data, to be inserted.
     */
    fun updateData(data: List<FederalState>): Completable

    /**
     * Retrieve a federalstate by tid.
     *
     * @param tid the tid of the federalstate.
     *
     * @return the object of the FederalState.
     */
    fun getFederalStateByTid(tid: String): Observable<FederalState>

    /**
     * Retrieve all federalstates.
     *
     * searchText filters the items by name; null gives all
     *
     * @return all federalstates.
     */
    fun getAllStates(searchText: String? = null): Flowable<List<FederalState>>
}
