package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.sydevik.teilhabeberatung.data.CenterChangedData
import de.sydevik.teilhabeberatung.data.ConsultDto
import de.sydevik.teilhabeberatung.data.FederalStateDto
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Teilhabeberatung Api Client
 */
interface TeilhabeberatungService {

    /**
     * Request an Appointment with a selected EUTB. Content is encoded in field json
     */
    @POST("app/terminwunsch")
    @FormUrlEncoded
    fun requestAppointment(
        @Field("json")
        body: String,
    ): Single<ResultAppointment>

    /**
     * Get the change data of all Consultation Centers.
     */
    @GET("/rest/beratungsstellen?_format=json")
    fun getCenterChangedData(): Single<List<CenterChangedData>>

    /**
     * Get all Consultation Centers with the selected ids
     */
    @POST("/app/beratungsstellen")
    @FormUrlEncoded
    fun getConsultingCentersByIdsBody(
        @Field("json")
        body: String
    ): Single<ResponseBody>

    /**
     * Get all Consulters for selected Center identified by its nid
     */
    @GET("/rest/berater-of-bs/{nid}?_format=json")
    fun getConsulterForCenterWithId(
        @Path("nid")
        id: Int,
    ): Single<List<ConsultDto>>

    /**
     * Get all Federal states
     */
    @GET("/rest/vocabulary/bs_bundesland?_format=json")
    fun getAllFederalStates(): Single<List<FederalStateDto>>

    /**
     * Get IDs of relevant content as well as a list of current download urls
     */
    @GET("app/relevant-content")
    suspend fun getRelevantContent(): EutbRelevantContent

    /**
     * Parsing tolerates a missing or null response, but description must be present and non-null
     * or parsing fails.
     */
    @JsonClass(generateAdapter = true)
    data class ResultAppointment(
        val response: Int?,
        val description: String
    )

    /**
     * The property names are used as the JSON keys exactly as written, so renaming one changes the
     * keys sent to the server. consultation_center is the only field that may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class RequestAppointment(
        /**
         * Node id of the EUTB
         */
        val bs_id: Int,
        val user_mail: String,
        val user_phone: String,
        val message: String,
        val date: Long,
        val consultation_center: String?,
        val consultation_kind: List<String>
    )

    /**
     * Serialized as {"nids":[...]}. An empty list is still written as an empty array.
     */
    @JsonClass(generateAdapter = true)
    data class ConsultingCenterRequestBody(
        val nids: List<Int>
    )

    @JsonClass(generateAdapter = true)
    data class EutbRelevantContent(
        val data: List<EutbRelevantContentEntry>,
    )

    /**
     * The JSON key modified_at maps to modifiedAt. The value stays a raw String and is never
     * parsed as a date here.
     */
    @JsonClass(generateAdapter = true)
    data class EutbRelevantContentEntry(
        val id: String,
        val urls: List<String>,
        @Json(name = "modified_at")
        val modifiedAt: String,
    )
}
