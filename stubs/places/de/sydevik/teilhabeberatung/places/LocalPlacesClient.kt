/*
 * Gives the app a PlacesClient built as a dynamic proxy that answers from a fixed list of seven
 * German places, without any network.
 */
package de.sydevik.teilhabeberatung.places

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy

/**
 * Stand-in for Google's Places server: a [PlacesClient] that answers autocomplete predictions and
 * place details from the small list of places below, matched by the typed text. Other calls fail.
 */
object LocalPlacesClient {

    class LocalPlace(val id: String, val name: String, val region: String, val latLng: LatLng)

    val places = listOf(
        LocalPlace("local-berlin", "Berlin", "Deutschland", LatLng(52.5200, 13.4050)),
        LocalPlace("local-hamburg", "Hamburg", "Deutschland", LatLng(53.5511, 9.9937)),
        LocalPlace("local-muenchen", "München", "Bayern, Deutschland", LatLng(48.1351, 11.5820)),
        LocalPlace("local-koeln", "Köln", "Nordrhein-Westfalen, Deutschland", LatLng(50.9375, 6.9603)),
        LocalPlace("local-frankfurt", "Frankfurt am Main", "Hessen, Deutschland", LatLng(50.1109, 8.6821)),
        LocalPlace("local-erfurt", "Erfurt", "Thüringen, Deutschland", LatLng(50.9848, 11.0299)),
        LocalPlace("local-leipzig", "Leipzig", "Sachsen, Deutschland", LatLng(51.3397, 12.3731)),
    )

    fun create(): PlacesClient = Proxy.newProxyInstance(
        PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)
    ) { _, method, args ->
        when (method.name) {
            "findAutocompletePredictions" -> Tasks.forResult(predictions(args[0] as FindAutocompletePredictionsRequest))
            "fetchPlace" -> fetchPlace(args[0] as FetchPlaceRequest)
            else -> Tasks.forException<Any>(UnsupportedOperationException(method.name))
        }
    } as PlacesClient

    private fun predictions(request: FindAutocompletePredictionsRequest): FindAutocompletePredictionsResponse {
        val query = request.query.orEmpty().trim()
        val matches = if (query.isEmpty()) emptyList() else places.filter { it.name.contains(query, ignoreCase = true) }
        return FindAutocompletePredictionsResponse.newInstance(matches.map {
            AutocompletePrediction.builder(it.id)
                .setPrimaryText(it.name)
                .setSecondaryText(it.region)
                .setFullText("${it.name}, ${it.region}")
                .build()
        })
    }

    private fun fetchPlace(request: FetchPlaceRequest) =
        places.firstOrNull { it.id == request.placeId }?.let {
            // The request's field list is ignored: the place always carries id, display name and
            // location, unlike the real client, which returns the fields requested.
            Tasks.forResult(FetchPlaceResponse.newInstance(
                Place.builder().setId(it.id).setDisplayName(it.name).setLocation(it.latLng).build()
            ))
        } ?: Tasks.forException(IllegalArgumentException("Unknown place id: " + request.placeId))
}
