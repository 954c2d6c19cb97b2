/*
 * Turns a view click into one of several screen actions picked by classId: setting or showing the
 * meeting time, opening the privacy page or the search screens, validating and sending the meeting
 * request, opening video-consultation pages in a custom tab, sharing a consulting center, or
 * showing the date picker. The three untyped constructor values are cast only inside the branch
 * that uses them, so every instance stays tied to one branch. Cases 0 and 1 share the time picker
 * through the fragment's child fragment manager under the tag "time_picker". The send case reads
 * and rewrites the fragment's currentUserSettings before handing it to the view model on an Rx
 * chain.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.ui.ConsultingDetailController
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.SearchActivity
import de.sydevik.teilhabeberatung.ui.data.SearchType
import de.sydevik.teilhabeberatung.util.verifyAvailableNetwork

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * One instance per clickable action. classId picks the action: 0 to 5 act on the meeting form
 * (constructed with the fragment), 6 and 7 open the video consultation pages (target a
 * CustomTabsIntent, source the MeetingFragment, payload the base Uri), 8 shares a consulting
 * center (target the ConsultingDetailController, source the ConsultingCenter, payload a
 * Ref.ObjectRef holding the formatted address), and any other value opens the date picker.
 * A mismatched combination fails with ClassCastException only when the view is clicked.
 */
class MeetingFragmentClickListener(
    private val target: Any,
    private val source: Any,
    private val payload: Any,
    private val classId: Int
) : View.OnClickListener {

    /**
     * Used for the branches that only need the fragment, so target, source and payload all hold
     * the same MeetingFragment.
     */
    constructor(fragment: MeetingFragment, classId: Int) : this(fragment, fragment, fragment, classId)

    /**
     * Casts target on every access, so it works only for instances whose target is a
     * MeetingFragment; branches 6 to 8 avoid it and cast their own values.
     */
    private val fragment: MeetingFragment
        get() = target as MeetingFragment

    override fun onClick(view: View) {
        @Suppress("DEPRECATION")
        when (classId) {
            0 -> { // applies the time chosen in the time picker to the meeting date
                // Needs the picker shown by case 1 under the same tag to still be attached; if
                // none is found, the cast of null throws.
                val timePicker = fragment.childFragmentManager.findFragmentByTag("time_picker") as MaterialTimePicker
                val cal = Calendar.getInstance()
                // Starting from the stored meeting date keeps its day, so only the time of day
                // changes; without a stored date the current day is used.
                cal.timeInMillis = fragment.currentUserSettings?.meetingDate ?: cal.timeInMillis
                // The picker's hour is 0 to 23, and the modulo keeps any value in that range
                // before it goes into HOUR_OF_DAY.
                val hour = timePicker.hour % 24
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, timePicker.minute)
                // Seconds and milliseconds are cleared, so picking 14:30 stores exactly
                // 14:30:00.000 on the kept day.
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                fragment.updateMeetingDate(cal.timeInMillis)
            }
            1 -> { // opens the time picker at the meeting time or the current time
                val cal = Calendar.getInstance()
                cal.timeInMillis = fragment.currentUserSettings?.meetingDate ?: System.currentTimeMillis()
                // The clock style follows the device's 12 or 24 hour setting, while the preset
                // hour is always given in 24 hour form.
                val is24: Boolean = DateFormat.is24HourFormat(fragment.requireContext())
                val hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
                MaterialTimePicker.Builder()
                    .setTimeFormat(if (is24) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                    .setHour(hourOfDay)
                    .setMinute(cal.get(Calendar.MINUTE))
                    .build().also {
                        // This tag is the one case 0 looks up to read the chosen hour and minute.
                        it.show(fragment.childFragmentManager, "time_picker")
                    }
            }
            2 -> { // opens the privacy page
                fragment.analyticsHelper.trackEvent("termin_datenschutz", null)
                // DetailActivity reads these three string extras to pick a local web view and its
                // content.
                val newintent = Intent(fragment.context, DetailActivity::class.java)
                newintent.putExtra("fragment_type", "LocalWebView")
                newintent.putExtra("link", "datenschutz")
                newintent.putExtra("fragment_title", "Datenschutz")
                fragment.startActivity(newintent)
                // Runs right after startActivity, so the custom enter and exit animations apply to
                // this launch.
                @Suppress("DEPRECATION")
                fragment.activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            3 -> { // validates the form and sends the meeting request
                when {
                    // The network check comes first, so offline the form is not validated and
                    // nothing is sent.
                    !fragment.verifyAvailableNetwork() -> {
                        val offlineErrorText: String = fragment.getString(R.string.meeting_offline_error)
                        val snackbar = Snackbar.make(
                            fragment.binding.root,
                            offlineErrorText,
                            Snackbar.LENGTH_LONG
                        )
                        val snackBarView = (snackbar.view)
                        // The message is announced as well, so screen reader users also hear it.
                        snackBarView.announceForAccessibility(offlineErrorText)
                        val snackBarTV = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                        snackBarTV?.setTextColor(Color.parseColor("#ffffff"))
                        snackbar.show()
                    }
                    else -> {
                        // Both lists are filled by doValidateFormInput, one with error messages
                        // and one with the views they belong to.
                        val fieldsToValidate: java.util.ArrayList<String> = java.util.ArrayList()
                        var fieldsToValidateViews = java.util.ArrayList<View>()
                        try {
                            // The BreakException ends validation early, and whatever was added to
                            // the lists up to that point is still used.
                            fragment.doValidateFormInput(fieldsToValidate, fieldsToValidateViews)
                        } catch (ignored: MeetingFragment.BreakException) {
                        }
                        // Only the first message and the first view are used, which assumes both
                        // lists were filled in the same order.
                        var errormsg: String? = fieldsToValidate.firstOrNull()
                        val errorView: View? = fieldsToValidateViews.firstOrNull()
                        errorView?.let { view ->
                            val scrollBounds = Rect()
                            view.getDrawingRect(scrollBounds)

                            // Converts the field's rectangle into the scroll view's coordinates,
                            // so bottom becomes a Y offset inside the scrolled content.
                            fragment.binding.scrollView.offsetDescendantRectToMyCoords(view, scrollBounds)
                            fragment.binding.scrollView.smoothScrollTo(0, scrollBounds.bottom)

                            // Runs in the view's lifecycle scope, so it is cancelled if the view
                            // is destroyed; focus moves 200 ms after the smooth scroll starts.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                delay(200)
                                view.requestFocus()
                            }
                        }

                        when {
                            // The request is sent only when validation produced no message.
                            errormsg != null -> {
                                errormsg?.let { errorText ->
                                    val snackbar = Snackbar.make(
                                        fragment.binding.root,
                                        errorText,
                                        Snackbar.LENGTH_LONG
                                    )
                                    val snackBarView = (snackbar.view)
                                    snackBarView.announceForAccessibility(errorText)
                                    val snackBarTV = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                                    snackBarTV?.setTextColor(Color.parseColor("#ffffff"))
                                    snackbar.show()
                                }
                            }
                            else -> {
                                // With no current settings, nothing is tracked or sent.
                                fragment.currentUserSettings?.let {
                                    // For tracking the consultation center which is asked:
                                    fragment.binding.consultingCenterText.text?.let { consultingCenterName ->
                                        fragment.analyticsHelper.trackEvent("termin_anfragen", consultingCenterName.toString())
                                    }

                                    // Holds the keys of the checked switches in the fixed order
                                    // on_location, video, phone; it stays empty if none is
                                    // checked.
                                    val types: MutableList<String> = mutableListOf()

                                    val consultingTypes = listOf(
                                        Pair(fragment.binding.switchConsultingRequestOnSite, "on_location"),
                                        Pair(fragment.binding.switchConsultingRequestVideo, "video"),
                                        Pair(fragment.binding.switchConsultingRequestPhone, "phone")
                                    )
                                    consultingTypes.forEach {
                                        val isChecked: Boolean = it.first.isChecked
                                        val typename:String? =
                                            when {
                                                isChecked -> it.second
                                                else -> null
                                            }

                                        typename?.let {
                                            types.add(it)
                                        }
                                    }

                                    // set the contact types in CurrentUserSettings:
                                    fragment.currentUserSettings = fragment.currentUserSettings?.let {
                                        // A new User copies the stored fields and replaces only
                                        // the free text, phone, mail and consultation kinds with
                                        // the form's values.
                                        User(
                                            id = it.id,
                                            centerID =  it.centerID,
                                            filterSettings = it.filterSettings,
                                            appointmentCenterID = it.appointmentCenterID,
                                            federalStateFilter = it.federalStateFilter,
                                            meetingDate = it.meetingDate,
                                            meetingText = fragment.binding.meetingIssueEdittext.text.toString(),
                                            phoneNumber = when {
                                                // Phone and mail are taken only when their own
                                                // switches are on; otherwise they are stored as null
                                                // even if text was typed.
                                                fragment.binding.meetingSwitchPhone.isChecked -> fragment.binding.meetingPhoneEditText.text.toString()
                                                else -> null
                                            },
                                            userMail = when {
                                                fragment.binding.meetingSwitchEmail.isChecked -> fragment.binding.meetingEmailEditText.text.toString()
                                                else -> null
                                            },
                                            consultationKind = types
                                        )
                                    }

                                    // The save runs on the IO scheduler and its result arrives on
                                    // the main thread; adding it to fragment.disposable lets the
                                    // fragment dispose of it.
                                    fragment.disposable.add(fragment.viewModel.setEditedData(fragment.currentUserSettings!!)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                            onError = { error ->
                                                Timber.e(error)
                                                val sendErrorText: String = error.localizedMessage ?: error.toString()
                                                val snackbar = Snackbar.make(
                                                    fragment.binding.root,
                                                    sendErrorText,
                                                    Snackbar.LENGTH_LONG
                                                )
                                                val snackBarView = (snackbar.view)
                                                snackBarView.announceForAccessibility(sendErrorText)
                                                val snackBarTV = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                                                snackBarTV?.setTextColor(Color.parseColor("#ffffff"))
                                                snackbar.show()
                                            },
                                            onComplete = {
                                                fragment.binding.meetingSendButton.visibility = View.GONE
                                                CoroutineScope(Dispatchers.IO).launch{
                                                    // The confirmation view is started in the view's
                                                    // lifecycle scope, between disablePropagation and
                                                    // enablePropagation; the send button was hidden just
                                                    // before, so it cannot be pressed again.
                                                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                                                        fragment.disablePropagation()
                                                        fragment.startMeetingConfirmationView()
                                                        fragment.enablePropagation()
                                                    }
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            4 -> { // opens the federal state search
                fragment.requireContext().let {
                    // SearchActivity gets the federal state search type and no extra id.
                    fragment.startActivity(SearchActivity.newIntent(it, SearchType.FEDERAL_STATE, null))
                    @Suppress("DEPRECATION")
                    fragment.activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
            5 -> { // opens the consulting center search for the selected federal state
                fragment.requireContext().let {
                    // The selected state id is passed along, so the center search can use the
                    // current state choice.
                    fragment.startActivity(SearchActivity.newIntent(it, SearchType.CONSULTING_CENTER, fragment.selectedStateId))
                    @Suppress("DEPRECATION")
                    fragment.activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
            // For 6 and 7, payload is the base Uri. appendEncodedPath adds the string resource
            // without escaping, so the resource must already be URL-encoded.
            6 -> {
                (target as CustomTabsIntent)
                    .launchUrl(
                        (source as MeetingFragment).requireContext(),
                        (payload as Uri).buildUpon()
                            .appendEncodedPath(source.getString(R.string.url_path_video_technical_info)).build()
                    )
            }
            7 -> {
                (target as CustomTabsIntent)
                    .launchUrl(
                        (source as MeetingFragment).requireContext(),
                        (payload as Uri).buildUpon()
                            .appendEncodedPath(source.getString(R.string.url_path_video_privacy)).build()
                    )
            }
            8 -> {
                // Here target, source and payload are not the fragment, so the fragment getter
                // must not be used in this branch.
                val controller = target as ConsultingDetailController
                val consultingCenter = source as ConsultingCenter
                // The address is captured by reference and read when the share button is clicked
                val formattedAddress = (payload as Ref.ObjectRef<*>).element as String
                controller.analyticsHelper.trackEvent("beratung_teilen", null)

                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                // trimMargin removes the leading whitespace and "|" on the marked lines and drops
                // the blank last line; missing center fields become empty strings.
                val sharingText =
                    """${controller.getString(R.string.sharing_consulting_center)} ${consultingCenter.title ?: ""}
                            |$formattedAddress ${controller.getString(R.string.sharing_phone)} ${consultingCenter.phoneNumber ?: ""}
                            |${controller.getString(R.string.sharing_email)} ${consultingCenter.mail ?: ""}
                            |${controller.getString(R.string.sharing_website)} ${consultingCenter.website ?: ""}
                            |
                            |${controller.getString(R.string.sharing_download_info)}
                            |
                            |${controller.getString(R.string.sharing_app_store_link)}
                            |${controller.getString(R.string.sharing_playstore_link)}

        """.trimMargin()

                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, consultingCenter.title ?: "")
                // Starting a chooser that finds no target only logs the error, and the user sees
                // nothing.
                try {
                    controller.context.startActivity(
                        Intent.createChooser(sharingIntent, controller.getString(R.string.share_to))
                    )
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e.message)
                }
            }
            else -> { // opens the date picker
                // the earliest date is today + 8 days
                val nowPlusDaysLdt: ZonedDateTime = ZonedDateTime.now(fragment.utcZoneId).truncatedTo(ChronoUnit.DAYS).plusDays(7+1)
                // The start of today in fragment.utcZoneId plus 8 days; for example, a click on a
                // Tuesday gives midnight of the Wednesday eight days later.
                val nowPlusDays: Long = nowPlusDaysLdt.toInstant().toEpochMilli()
                // if that date is a Saturday or a Sunday, the picker starts on the following Monday
                val cal = Calendar.getInstance()
                cal.timeInMillis = nowPlusDays
                // Calendar numbers the days of the week with Sunday as 1 and Saturday as 7, which
                // the checks below rely on.
                val nowPlusDaysAndDayOfWeek: Int = cal.get(Calendar.DAY_OF_WEEK)
                // For example, if the computed day falls on a Saturday, adding 2 days gives the
                // Monday after it, and for a Sunday 1 day is added; weekdays stay unchanged.
                val nowPlusDays2: Long = if (nowPlusDaysAndDayOfWeek == 7) {
                    // we have a Saturday, so add 2-days
                    nowPlusDaysLdt.plusDays(1+1).toInstant().toEpochMilli()
                } else if (nowPlusDaysAndDayOfWeek == 1) {
                    // we have a Sunday, so add 1-day
                    nowPlusDaysLdt.plusDays(1).toInstant().toEpochMilli()
                } else {
                    nowPlusDays
                }
                // The validator receives the unshifted earliest day, while the calendar range and
                // default selection below use the weekend-shifted value.
                val validator: MeetingDateValidator = MeetingDateValidator(nowPlusDays)
                // A stored meeting date is preselected even if it falls before the new earliest
                // day.
                val selectedDate: Long = fragment.currentUserSettings?.meetingDate ?: nowPlusDays2
                val constraintsBuilder :CalendarConstraints.Builder = CalendarConstraints.Builder()
                // The calendar range begins at the shifted earliest day, and the validator judges
                // individual days within that range.
                constraintsBuilder.setStart(nowPlusDays2)
                constraintsBuilder.setValidator(validator)
                val calendarConstraints :CalendarConstraints = constraintsBuilder.build()
                val datePickerBuilder: MaterialDatePicker.Builder<Long?> = MaterialDatePicker.Builder.datePicker()
                datePickerBuilder.setSelection(selectedDate)
                datePickerBuilder.setTitleText("")
                datePickerBuilder.setCalendarConstraints(calendarConstraints)
                val datePicker: MaterialDatePicker<Long?> = datePickerBuilder.build()
                datePicker.show(fragment.childFragmentManager, "date_picker")
            }
        }
    }
}
