/*
 * Models a JSON object that holds a list of predictions and a status string. Each prediction nests
 * offset and length pairs, a main and secondary text block with its own pairs, a list of terms and
 * a list of type strings. The @Json names map snake_case keys onto camelCase properties.
 * @JsonClass(generateAdapter = true) makes Moshi look up a dedicated adapter class for each type,
 * such as the top-level and prediction adapters.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceAutoCompleteResponse(
    @Json(name = "predictions") val predictions: List<Prediction>,
    @Json(name = "status") val status: String
) {
    /**
     * Every property is non-null and has no default, so a prediction that lacks any key, or holds
     * JSON null for one, is rejected when read.
     */
    @JsonClass(generateAdapter = true)
    data class Prediction(
        @Json(name = "description") val description: String,
        @Json(name = "id") val id: String,
        @Json(name = "matched_substrings") val matchedSubstrings: List<MatchedSubstring>,
        @Json(name = "place_id") val placeId: String,
        @Json(name = "reference") val reference: String,
        @Json(name = "structured_formatting") val structuredFormatting: StructuredFormatting,
        @Json(name = "terms") val terms: List<Term>,
        @Json(name = "types") val types: List<String>
    ) {
        @JsonClass(generateAdapter = true)
        data class MatchedSubstring(
            @Json(name = "length") val length: Int,
            @Json(name = "offset") val offset: Int
        )

        @JsonClass(generateAdapter = true)
        data class StructuredFormatting(
            @Json(name = "main_text") val mainText: String,
            @Json(name = "main_text_matched_substrings") val mainTextMatchedSubstrings: List<MainTextMatchedSubstring>,
            @Json(name = "secondary_text") val secondaryText: String
        ) {
            @JsonClass(generateAdapter = true)
            data class MainTextMatchedSubstring(
                @Json(name = "length") val length: Int,
                @Json(name = "offset") val offset: Int
            )
        }

        @JsonClass(generateAdapter = true)
        data class Term(
            @Json(name = "offset") val offset: Int,
            @Json(name = "value") val value: String
        )
    }
}
