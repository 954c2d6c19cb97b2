/*
 * Keeps a local Room copy of consulting centers and federal states in step with the remote
 * Teilhabeberatung service, and exposes consulter lookups that go straight to the network.
 * updateAllCenters drives the sync inside one database transaction: it fetches states and center
 * change data concurrently, prunes local centers that are gone remotely, and requests full records
 * only for the ids that need them. It then stream-parses the response and writes everything before
 * storing the sync version in SharedPreferences. Readers observe allCenters, federalStatList and
 * areCentersLoading, which all change as the DAOs and the sync update them.
 */
package de.sydevik.teilhabeberatung.data.source

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.room.withTransaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import de.sydevik.teilhabeberatung.api.TeilhabeberatungService
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.ConsultingCenterRequestBody
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.Consult
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.ConsultingCenterDto
import de.sydevik.teilhabeberatung.data.FederalState
import de.sydevik.teilhabeberatung.data.getStringValue
import de.sydevik.teilhabeberatung.data.source.local.AppDb
import de.sydevik.teilhabeberatung.data.source.local.ConsultingCenterDao
import de.sydevik.teilhabeberatung.data.source.local.FederalStateDao

import androidx.room.RxRoom
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.Closeable
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.Optional
import java.util.TimeZone

import javax.inject.Provider

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

import timber.log.Timber

/**
 * Every collaborator is injected. The SharedPreferences provider is resolved on each use, so the
 * preferences are fetched on the IO thread that needs them.
 */
class ConsultingCenterRepository(
    val appDb: AppDb,
    val consultingDao: ConsultingCenterDao,
    val federalStateDao: FederalStateDao,
    val moshi: Moshi,
    val teilhabeberatungService: TeilhabeberatungService,
    val appSchedulers: AndroidAppSchedulers,
    val sharedPreferencesProvider: Provider<SharedPreferences>
) {
    /**
     * Holds the subscriptions started by updateAllCenters, so each update call adds one more
     * entry.
     */
    private val disposable = CompositeDisposable()
    /**
     * Replaced as a whole list each time the DAO stream in init emits, so readers see either the
     * old or the new list, never a mix.
     */
    var federalStatList: List<FederalState> = emptyList()
        private set
    /**
     * Set to true when an update starts and back to false on the main thread when it completes or
     * fails.
     */
    val areCentersLoading = MutableStateFlow(false)

    /**
     * All stored centers, read off the main thread and emitted again whenever the ConsultingCenter table changes.
     */
    val allCenters: Flow<List<ConsultingCenter>> =
        RxRoom.createObservable(appDb, "ConsultingCenter").subscribeOn(appSchedulers.io).switchMapSingle { consultingDao.getConsultingCenters() }.asFlow()

    /**
     * Subscribes once for the repository's lifetime; every emission from the state table
     * overwrites federalStatList, which stays empty until the first emission arrives.
     */
    init {
        Timber.i("init")
        federalStateDao.getAllStates().subscribeOn(appSchedulers.io, true).subscribe {
            Timber.i("federalStateList: federalStatList-size = ${federalStatList.size}, it-size = ${it.size} , contains = ${federalStatList.containsAll(it)}")
            federalStatList = it
        }
    }

    companion object {
        /**
         * Preference key under which the version of the last successful sync is stored.
         */
        private const val LAST_FULL_SYNC_VERSION_KEY = "last_full_sync_version"
        /**
         * Fallback used when the key has never been written.
         */
        private const val INITIAL_LAST_FULL_SYNC_VERSION = 185

        // Raising this value forces a full download of all centers on the next update
        private const val LAST_FULL_SYNC_VERSION = 185
    }

    /**
     * Maps each consulter DTO to a Consult; the DGS and Lorm flags are true only for the exact
     * string "1", so "0", "true" or null all give false.
     */
    fun getConsultersForCenter(centerNid: Int): Single<List<Consult>> =
        teilhabeberatungService.getConsulterForCenterWithId(centerNid).map { dtoList ->
            dtoList.map {
                Consult(
                    salutation = it.fieldAnrede,
                    firstName = it.fieldVorname,
                    lastName = it.fieldNachname,
                    mail = it.fieldMail,
                    phone = it.fieldPhone,
                    dgsEnabled = it.fieldDgs == "1",
                    lormEnabled = it.fieldLorm == "1",
                    dgsCompetencies = it.fieldCompetencies
                )
            }
        }

    /**
     * Wraps the one-shot network call so it emits a single list and completes.
     */
    fun getConsultersByConsultingCenterNid(centerNid: Int): Observable<List<Consult>> =
        getConsultersForCenter(centerNid).toObservable()

    /**
     * Converts the DAO stream to a Flowable that keeps only the newest state when the subscriber
     * falls behind.
     */
    fun getFederalStateByNameFlowable(tid: String): Flowable<FederalState> =
        federalStateDao.getFederalStateByTid(tid).toFlowable(BackpressureStrategy.LATEST)

    /**
     * The whole sync runs as one Completable; a failure in any step rolls back the Room
     * transaction and skips the version write, so the next call starts from the previous local
     * state.
     */
    fun updateAllCenters() {
        areCentersLoading.value = true
        // The coroutine body runs on the injected IO scheduler, so every suspend call and blocking
        // parse inside stays off the main thread.
        disposable.add(rxCompletable(SchedulerCoroutineDispatcher(appSchedulers.io)) {
            // withTransaction rolls back if the block throws, so deletions and inserts become
            // visible together or not at all.
            appDb.withTransaction {
                coroutineScope {
                    var centersBody: Closeable? = null
                    try {
                        Timber.i("Updating data")

                        // Federal states are fetched concurrently with the center work below, and
                        // are awaited only when writing.
                        val federalStates = async {
                            teilhabeberatungService.getAllFederalStates().await().map {
                                FederalState(
                                    tid = it.tid,
                                    name = it.name
                                )
                            }
                        }
                        // Returns a lazy sequence, so most of the parsing and mapping happens
                        // later, while the inserts iterate over it.
                        val centers = async {
                            val centersChangeData = teilhabeberatungService.getCenterChangedData().await().also {
                                Timber.d("centersChangeData: ${it.size}")
                            }
                            // Removes local centers whose nid is absent from the remote change
                            // list, so centers deleted on the server disappear locally.
                            val result = consultingDao.deleteCentersNotContained(centersChangeData.map { it.nid })
                            Timber.i("Deleted centersChangeData: $result")

                            // The new version is committed only after the update's transaction
                            // has completed. The default equals LAST_FULL_SYNC_VERSION, so a fresh
                            // install takes the incremental path. With an empty database every
                            // remote center is unmatched there and gets requested anyway.
                            val lastFullSyncVersion = sharedPreferencesProvider.get().getInt(LAST_FULL_SYNC_VERSION_KEY, INITIAL_LAST_FULL_SYNC_VERSION).also {
                                Timber.d("lastFullSyncVersion: $it")
                            }

                            // If the stored version differs from the constant, every remote center
                            // is requested. For example, stored 185 with the constant raised to
                            // 186 requests all ids; a successful run then stores 186, and later
                            // runs return to the incremental path.
                            val centerIds = if (LAST_FULL_SYNC_VERSION != lastFullSyncVersion) {
                                centersChangeData.also { Timber.d("centerIds: ${it.size}") }.map { it.nid.toInt() }
                            } else {
                                // Local centers with their lastUpdated times, used to pick which
                                // remote entries are newer.
                                val centersForUpdate = consultingDao.getCentersForUpdate().also { Timber.d("${it.size}") }
                                centersChangeData.filter { centerRemote ->
                                    centersForUpdate.find { it.nid == centerRemote.nid.toInt() }?.let { centerFromDb ->
                                         try {
                                            // The remote change string is read in Berlin time and
                                            // compared with the stored epoch millis. A remote time
                                            // of 2000 ms against a stored 1000 ms is after it, so
                                            // the center is requested; a center with no local
                                            // match falls to the true branch and is requested too.
                                            formatterRemote.get()!!.parse(centerRemote.changed).after(Date(centerFromDb.lastUpdated))
                                        } catch (e: ParseException) {
                                            Timber.e(e, "Could not parse change date")
                                            // An unparsable change date also causes the center to
                                            // be requested, rather than silently skipping it.
                                            true
                                        }
                                    } ?: true
                                }.map { it.nid.toInt() }.also {
                                    Timber.i("${it.size}")
                                }
                            }

                            // The id list is serialized to a JSON string with Moshi and sent as
                            // the request body.
                            val consultingCenterRequestBodyAdapter: JsonAdapter<ConsultingCenterRequestBody> = moshi.adapter(ConsultingCenterRequestBody::class.java)
                            val consultingCenterRequestBody = ConsultingCenterRequestBody(centerIds)
                            val consultingCenterDtoAdapter: JsonAdapter<ConsultingCenterDto> = moshi.adapter(ConsultingCenterDto::class.java)

                            // The response body is kept in centersBody so the finally block can
                            // close it once the lazy sequence has been read.
                            val consulterForCenterList = teilhabeberatungService.getConsultingCentersByIdsBody(consultingCenterRequestBodyAdapter.toJson(consultingCenterRequestBody)).await().let { responseBody ->
                                centersBody = responseBody
                                sequence {
                                    // Reads the top-level JSON array one element at a time instead
                                    // of loading the whole response into memory.
                                    JsonReader.of(responseBody.source()).use { jsonReader ->
                                        jsonReader.beginArray()
                                        while (jsonReader.hasNext()) {
                                            // Null results from the adapter are dropped by
                                            // filterNotNull below.
                                            yield(consultingCenterDtoAdapter.fromJson(jsonReader))
                                        }
                                        jsonReader.endArray()
                                    }
                                }.filterNotNull().mapNotNull {
                                    // Any exception while mapping one center is caught below, so
                                    // one bad record drops only that center instead of failing the
                                    // sync.
                                    val nid = it.nid
                                    try {
                                        val lastChange = it.changed
                                        val fieldTaxmDgsKat = it.fieldTaxDgsKompetenz
                                        val fieldBsLorm = it.fieldBsLormenKompetenz
                                        val title = it.title
                                        val fieldGeoField = it.fieldGeofield

                                        // A missing change value throws here, so centers without a
                                        // change date are skipped.
                                        val remoteChange = lastChange?.firstOrNull()?.value!!
                                        // Coordinates arrive as strings; a non-numeric value
                                        // throws NumberFormatException and drops the center, while
                                        // a missing one only leads to null coordinates.
                                        val lat = fieldGeoField?.firstOrNull()?.lat?.toDouble()
                                        val lng = fieldGeoField?.firstOrNull()?.lon?.toDouble()
                                        if (lat == null || lng == null) {
                                            Timber.w("No geo coordinates for center %s - %s", nid.firstOrNull()?.value, title?.firstOrNull()?.value)
                                        }

                                        // lastUpdated is parsed with the zoned formatter, so the
                                        // offset in the string decides the epoch value stored for
                                        // later incremental comparisons.
                                        ConsultingCenter(
                                            nid = nid.first().value,
                                            lastUpdated = formatterRemoteTimezone.get()!!.parse(remoteChange)!!.time,
                                            title = title?.firstOrNull()?.value,
                                            body = getStringValue(it.fieldBody),
                                            mail = getStringValue(it.fieldBsMail),
                                            geoCoordinates = if (lat != null && lng != null) {
                                                // Coordinates are set only when both latitude and
                                                // longitude are present; otherwise the center is
                                                // kept without a position.
                                                ConsultingCenter.GeoCoordinates(
                                                    latitude = lat,
                                                    longitude = lng
                                                )
                                            } else null,
                                            specialExperience = getStringValue(it.fieldBsBeeintrAndere),
                                            openingTimes = getStringValue(it.fieldBsZeiten),
                                            phoneNumber = getStringValue(it.fieldBsTelefon),
                                            otherPhoneNumbers = getStringValue(it.fieldBsTelefonWeitere).takeIf {
                                                // Blank or null values give an empty list; otherwise
                                                // the string is split on commas and trimmed, so "12,
                                                // 34" becomes ["12", "34"].
                                                it?.isNotBlank() == true
                                            }?.split(",")?.map { it.trim() } ?: emptyList(),
                                            website = it.fieldBsWebsite?.firstOrNull()?.uri,
                                            mainFocuses = getStringValue(it.fieldBsBeratSchwerpunkte),
                                            isVideoConsultingPossible = it.fieldBsVideoberatung?.firstOrNull()?.value ?: false,
                                            isLormConsultingPossible = fieldBsLorm?.firstOrNull()?.value
                                                ?: false,
                                            lormDescription = fieldBsLorm?.firstOrNull()?.fieldDescription,
                                            dgsKey = fieldTaxmDgsKat?.firstOrNull()?.fieldKey,
                                            dgsDescription = fieldTaxmDgsKat?.firstOrNull()?.fieldDescription,
                                            address = ConsultingCenter.Address(
                                                line1 = getStringValue(it.fieldBsAdresse),
                                                line2 = getStringValue(it.fieldBsAdresse2),
                                                postalCode = getStringValue(it.fieldBsPlz),
                                                stateId = it.fieldTaxBsBundesland?.firstOrNull()?.targetId,
                                                place = getStringValue(it.fieldBsOrt)
                                            ),
                                            carrier = ConsultingCenter.Carrier(
                                                title = getStringValue(it.fieldBsTraegerTitel),
                                                phoneNumber = getStringValue(it.fieldBsTraegerTelefon),
                                                mail = getStringValue(it.fieldBsTraegerMail)
                                            ),
                                            carrier2 = ConsultingCenter.Carrier(
                                                title = getStringValue(it.fieldBsTraeger2Titel),
                                                phoneNumber = getStringValue(it.fieldBsTraeger2Telefon),
                                                mail = getStringValue(it.fieldBsTraeger2Mail)
                                            ),
                                            carrier3 = ConsultingCenter.Carrier(
                                                title = getStringValue(it.fieldBsTraeger3Titel),
                                                phoneNumber = getStringValue(it.fieldBsTraeger3Telefon),
                                                mail = getStringValue(it.fieldBsTraeger3Mail)
                                            ),
                                            instagramUrl = it.fieldInstagram?.firstOrNull()?.uri,
                                            facebookUrl = it.fieldFacebook?.firstOrNull()?.uri,
                                            tiktokUrl = it.fieldTikTok?.firstOrNull()?.uri,
                                            xUrl = it.fieldX?.firstOrNull()?.uri,
                                            linkedinUrl = it.fieldLinkedIn?.firstOrNull()?.uri,
                                            xingUrl = it.fieldXing?.firstOrNull()?.uri,
                                            whatsappUrl = it.fieldWhatsApp?.firstOrNull()?.uri,
                                            youtubeUrl = it.fieldYoutube?.firstOrNull()?.uri,
                                            taxonomyCategoryIds = it.fieldTaxmBsKat?.mapNotNull { it?.targetId } ?: emptyList()
                                        )
                                    } catch (e: Exception) {
                                        // The center is logged and mapped to null, which
                                        // mapNotNull removes.
                                        Timber.e(e, "Could not map center %s", nid)
                                        null
                                    }
                                }
                            }
                            consulterForCenterList
                        }
                        // States are written before centers, and both writes happen inside the
                        // same transaction.
                        var centerCount = 0
                        federalStateDao.updateData(federalStates.await().also {
                            Timber.i("${it.size}")
                        }).await()
                        // Iterating here is what actually pulls and parses the response stream;
                        // each center is inserted and awaited one at a time.
                        centers.await().forEach {
                            consultingDao.insertConsultingCenter(it).await()
                            centerCount++
                        }
                        Timber.i("centres: $centerCount")
                    } catch (e: Exception) {
                        // Rethrowing lets withTransaction roll back and sends the error to
                        // onError.
                        Timber.e(e, "Update failed")
                        throw e
                    } finally {
                        // The body is closed only after the sequence has been consumed, or after a
                        // failure, because the lazy reader depends on it staying open.
                        centersBody?.close()
                    }
                }
            }
            // Written synchronously after the transaction has committed, so the version only
            // advances when the sync succeeded.
            sharedPreferencesProvider.get().edit(commit = true) {
                putInt(LAST_FULL_SYNC_VERSION_KEY, LAST_FULL_SYNC_VERSION)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                Timber.i(it, "Update failed")
                areCentersLoading.value = false
            },
            onComplete = {
                Timber.i("Update complete")
                areCentersLoading.value = false
            }
        ))
    }
}

// one instance per thread as SimpleDateFormat is not thread safe
internal val formatterRemote =
    object : ThreadLocal<DateFormat>() {
        // Parses timestamps without an offset as Berlin local time; each thread gets its own
        // instance from the ThreadLocal.
        override fun initialValue(): DateFormat =
            java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).apply {
                timeZone = TimeZone.getTimeZone("Europe/Berlin")
            }
    }

/**
 * Expects an RFC 822 offset such as +0100 at the end, which determines the instant, so the default
 * time zone does not affect the result.
 */
internal val formatterRemoteTimezone =
    object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat =
            java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
    }

/**
 * Wraps each item in Optional.of; on error it emits one Optional.empty and then completes. For
 * example, item A followed by an error gives Optional(A), then Optional.empty, then completion.
 */
internal fun <T: Any> Observable<T>.onErrorResumeOptional(): Observable<Optional<T>> =
    map { Optional.of(it) as Optional<T> }
        .onErrorResumeNext { _: Throwable ->
            Observable.just(Optional.empty())
        }
