package de.sydevik.teilhabeberatung.data

/**
 * A consulting center as stored in the ConsultingCenter table (see ConsultingCenterDao_Impl):
 * address, carriers and coordinates are stored flat in the same row.
 */
data class ConsultingCenter(
    val nid: Int,
    val lastUpdated: Long,
    val title: String?,
    val body: String?,
    val taxonomyCategoryIds: List<Int>,
    val mail: String?,
    val geoCoordinates: GeoCoordinates?,
    val specialExperience: String?,
    val openingTimes: String?,
    val phoneNumber: String?,
    val otherPhoneNumbers: List<String>,
    val website: String?,
    val mainFocuses: String?,
    val instagramUrl: String?,
    val facebookUrl: String?,
    val tiktokUrl: String?,
    val xUrl: String?,
    val linkedinUrl: String?,
    val xingUrl: String?,
    val whatsappUrl: String?,
    val youtubeUrl: String?,
    val address: Address,
    val carrier: Carrier?,
    val carrier2: Carrier?,
    val carrier3: Carrier?,
    val isVideoConsultingPossible: Boolean,
    val isLormConsultingPossible: Boolean,
    val lormDescription: String?,
    val dgsKey: String?,
    val dgsDescription: String?
) {
    data class Address(
        val line1: String?,
        val line2: String?,
        val postalCode: String?,
        val stateId: Int?,
        val place: String?
    )

    data class Carrier(
        val title: String?,
        val phoneNumber: String?,
        val mail: String?
    )

    /** The map and search code read the coordinates under this name. */
    val coordinates: GeoCoordinates? get() = geoCoordinates

    data class GeoCoordinates(
        val latitude: Double,
        val longitude: Double
    ) {
        val lat: Double get() = latitude
        val lon: Double get() = longitude
    }
}
