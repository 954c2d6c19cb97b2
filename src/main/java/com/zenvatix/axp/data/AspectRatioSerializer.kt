package com.zenvatix.axp.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom KSerializer for [AspectRatio]: the JSON value is either a String
 * (an alias name) or a number (a numeric ratio).
 * */
object AspectRatioSerializer: KSerializer<AspectRatio> {

    // We need to fake the descriptor
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zenvatix.axp.data.AspectRatio",
        PrimitiveKind.STRING,
    )


    override fun deserialize(decoder: Decoder): AspectRatio = when(decoder) {
        is JsonDecoder -> decoder.decodeJsonElement().jsonPrimitive.let { primitive ->
            when {
                // There are only two options: a named alias (string) or a numeric value
                primitive.isString -> AspectRatio.Alias(primitive.content)
                else -> AspectRatio.Numeric(primitive.content.toDouble())
            }
        }
        else -> throw IllegalArgumentException("Only JSON serialization is supported.")
    }

    /**
     * Writes a bare primitive, mirroring deserialize, so a round trip keeps the variant: numbers
     * come back Numeric, strings Alias.
     */
    override fun serialize(encoder: Encoder, value: AspectRatio) {
        when(value) {
            is AspectRatio.Numeric -> encoder.encodeDouble(value.ratioValue)
            is AspectRatio.Alias -> encoder.encodeString(value.name)
        }
    }
}
