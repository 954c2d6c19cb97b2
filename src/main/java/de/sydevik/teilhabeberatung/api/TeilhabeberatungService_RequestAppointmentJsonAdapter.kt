/*
 * Converts RequestAppointment to and from a JSON object whose keys keep the snake_case property
 * names, such as bs_id and user_mail. fromJson fills one nullable local per key as the keys arrive
 * and skips unknown keys. Only after endObject does it check that the six required keys were
 * present. consultation_center is the one optional key and becomes null whether it is absent or
 * explicitly null. toJson writes all seven keys in declaration order and refuses a null
 * RequestAppointment.
 */
package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.RequestAppointment

class TeilhabeberatungService_RequestAppointmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestAppointment>() {
  /**
   * selectName returns a key's position here, 0 for bs_id up to 6 for consultation_kind, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bs_id", "user_mail", "user_phone", "message", "date",
      "consultation_center", "consultation_kind")

  /**
   * Int::class.java is the primitive int, so a fractional or out-of-range number fails when read
   * instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bs_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_mail")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

  /**
   * Uses the same String lookup as stringAdapter, but its result is stored without the ?: throw
   * that guards the required keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "consultation_center")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "consultation_kind")

  override fun fromJson(reader: JsonReader): RequestAppointment {
    var bsId: Int? = null
    var userMail: String? = null
    var userPhone: String? = null
    var message: String? = null
    var date: Long? = null
    var consultationCenter: String? = null
    var consultationKind: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bs_id", "bs_id", reader)
        1 -> userMail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_mail",
            "user_mail", reader)
        2 -> userPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_phone",
            "user_phone", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        4 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        // There is no null check here: {"consultation_center":null} and a missing key both leave
        // null.
        5 -> consultationCenter = nullableStringAdapter.fromJson(reader)
        6 -> consultationKind = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("consultation_kind", "consultation_kind", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in parameter order, so an object lacking both message and date reports only
    // message as missing.
    return RequestAppointment(
        bs_id = bsId ?: throw Util.missingProperty("bs_id", "bs_id", reader),
        user_mail = userMail ?: throw Util.missingProperty("user_mail", "user_mail", reader),
        user_phone = userPhone ?: throw Util.missingProperty("user_phone", "user_phone", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        consultation_center = consultationCenter,
        consultation_kind = consultationKind ?: throw
            Util.missingProperty("consultation_kind", "consultation_kind", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestAppointment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bs_id")
    intAdapter.toJson(writer, value.bs_id)
    writer.name("user_mail")
    stringAdapter.toJson(writer, value.user_mail)
    writer.name("user_phone")
    stringAdapter.toJson(writer, value.user_phone)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("date")
    longAdapter.toJson(writer, value.date)
    writer.name("consultation_center")
    // For a null center the name is still passed, but JsonWriter drops the pair unless
    // serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value.consultation_center)
    writer.name("consultation_kind")
    listOfStringAdapter.toJson(writer, value.consultation_kind)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("TeilhabeberatungService.RequestAppointment").append(')')
    }
}
