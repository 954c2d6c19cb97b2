/*
 * Limits the Material date picker to weekdays on or after one earliest day. The picker's
 * constraints are parcelled, so the validator writes its single Long into the parcel and CREATOR
 * rebuilds it from that value.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints

import java.util.Calendar
import java.util.TimeZone

/**
 * Date picker rule of the meeting form: a day from [earliestDate] (UTC milliseconds) on, Monday to
 * Friday.
 */
class MeetingDateValidator(private val earliestDate: Long) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        // The weekday is read in UTC to match the UTC milliseconds in date, so the result does not
        // depend on the device's time zone.
        val dayOfWeek = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = date }
            .get(Calendar.DAY_OF_WEEK)
        return date >= earliestDate && dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(earliestDate)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeetingDateValidator> {
            override fun createFromParcel(source: Parcel) = MeetingDateValidator(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<MeetingDateValidator>(size)
        }
    }
}
