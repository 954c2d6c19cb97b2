/*
 * Room type converters that store integer and string lists as JSON text through the injected Moshi
 * instance and parse them back.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConsultingCenterConverter(val moshi: Moshi) {

    @TypeConverter
    fun intListFromDb(s: String?): List<Int> {
        // List elements are boxed, so the type argument must be the Integer object type, not
        // primitive int.
        val listType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        // A null column gives an empty list, and so does a null parse result: "[1,2]" gives [1,
        // 2], and "null" gives [].
        return s?.let { moshi.adapter<List<Int>>(listType).fromJson(s) } ?: emptyList()
    }

    @TypeConverter
    fun stringListFromDb(s: String?): List<String> {
        val listType = Types.newParameterizedType(List::class.java, String::class.java)
        return s?.let { moshi.adapter<List<String>>(listType).fromJson(s) } ?: emptyList()
    }

    @TypeConverter
    fun intListToDb(list: List<Int>): String {
        val listType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        // Writes compact JSON, such as [1,2] for a two-element list or [] for an empty one.
        return moshi.adapter<List<Int>>(listType).toJson(list)
    }

    @TypeConverter
    fun stringListToDb(list: List<String>): String {
        val listType = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter<List<String>>(listType).toJson(list)
    }
}
