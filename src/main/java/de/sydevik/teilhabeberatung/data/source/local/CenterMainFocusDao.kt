/*
 * Room DAO for CenterMainFocus rows: getAll streams every focus sorted by name, getFocuses returns
 * only focuses linked to given consulting centers, and insertFocusList stores them in bulk.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.sydevik.teilhabeberatung.data.CenterMainFocus
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
interface CenterMainFocusDao {

    @Query("SELECT * FROM CenterMainFocus ORDER BY name ASC")
    fun getAll(): Flowable<List<CenterMainFocus>>

    /**
     * The subquery gathers focus names from the join table for the given center ids; the outer
     * filter by name means a focus shared by several centers is returned once.
     */
    @Query(
        "SELECT * FROM CenterMainFocus WHERE name in (Select CenterMainFocusName FROM " +
            "ConsultingCenterCenterMainFocusJoin WHERE ConsultingCenterCenterMainFocusJoin.ConsultingCenterId IN (:consultingCenterIds)) ORDER BY name ASC"
    )
    fun getFocuses(consultingCenterIds: List<String>): Observable<List<CenterMainFocus>>

    /**
     * A row that conflicts with an existing key replaces it instead of aborting the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusList(focuses: List<CenterMainFocus>)
}
