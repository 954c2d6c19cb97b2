package de.sydevik.teilhabeberatung.ui.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What SearchActivity lists and where the chosen id is stored: the federal state filter or the
 * appointment center of the user. Passed to SearchActivity as the parcelable extra SEARCH_TYPE.
 */
enum class SearchType : Parcelable {
    FEDERAL_STATE,
    CONSULTING_CENTER;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SearchType>(size)
        }
    }
}
