/*
 * Drives a form for requesting a consultation appointment. The user picks a federal state, a
 * consulting center, a date and time, at least one consultation type and a phone number or mail
 * address, then sends the form. Stored settings arrive through MeetingViewModel.userSettings and
 * fill the fields, and picked dates and times go back through the view model. Clicks, text changes
 * and switch changes go to MeetingFragmentClickListener, MeetingFragmentTextWatcher and
 * MeetingFragmentCheckedChangeListener, each built with an integer selector. The send button runs
 * doValidateFormInput, which stops at the first failing check, and only a clean pass is tracked
 * and handed on.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Patterns
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels

import com.google.android.material.color.MaterialColors
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.dagger.ConfigBaseUrl
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.databinding.FragmentMeetingBinding
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.HeadingAccessibilityDelegate
import de.sydevik.teilhabeberatung.ui.viewmodels.MeetingViewModel
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.hideKeyboard
import de.sydevik.teilhabeberatung.util.verifyAvailableNetwork
import de.sydevik.teilhabeberatung.util.viewBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.time.ZoneId
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

import timber.log.Timber

@AndroidEntryPoint
class MeetingFragment : Hilt_MeetingFragment() {

    /**
     * Receives "meeting_successfully_created" after a clean validation, and one event for each of
     * the two video info box buttons.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Has one trailing slash removed in initIpAddressInfo before it is parsed into the Uri given
     * to the video info box listeners.
     */
    @Inject
    @ConfigBaseUrl
    lateinit var baseUrl: String

    val viewModel: MeetingViewModel by viewModels()
    /**
     * Shared by updateMeetingDate and onStart, and cleared in onStop.
     */
    val disposable = CompositeDisposable()

    /**
     * Stays null until the first userSettings emission; doValidateFormInput refuses to continue
     * while it is null.
     */
    var currentUserSettings: User? = null
    /**
     * -1 stands for no federal state filter, which is also the fallback when the user's filter is
     * null.
     */
    var selectedStateId: Int = -1
    var primaryColor: Int = 0
    /**
     * Kept as fields so the same instances can be attached again to pickers that the child
     * fragment manager restores after recreation.
     */
    var timePickerListener: View.OnClickListener? = null
    var datePickerListener: MaterialPickerOnPositiveButtonClickListener<Long>? = null

    val binding by viewBinding(FragmentMeetingBinding::bind)

    val utcZoneId: ZoneId = ZoneId.of("UTC")

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the offline snackbar shows again each time the screen returns
        // while there is no network; the form itself stays usable.
        if (!verifyAvailableNetwork()) {
            view?.let {
                val message = getString(R.string.meeting_offline_error)
                Snackbar.make(it, message, Snackbar.LENGTH_LONG).apply {
                    view.announceForAccessibility(message)
                    // The safe call skips the recolouring if the snackbar layout has no view with
                    // this id.
                    view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.parseColor("#ffffff"))
                }.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.meetingDataPoliciesButton.setOnClickListener(MeetingFragmentClickListener(this, 2))

        binding.meetingLayoutFederalState.setOnClickListener(MeetingFragmentClickListener(this, 4))

        binding.meetingLayoutConsultingCenter.setOnClickListener(MeetingFragmentClickListener(this, 5))

        // The stored user fills the chosen federal state, center and meeting date.
        viewModel.userSettings.observe(viewLifecycleOwner) { (user, stateName, centerName) ->
            currentUserSettings = user
            selectedStateId = user.federalStateFilter ?: -1
            binding.federalStateText.text = stateName ?: getString(R.string.please_choose)
            binding.consultingCenterText.text = centerName ?: getString(R.string.please_choose)
            // Date and time are both formatted from the same millisecond timestamp with the
            // device's locale formats; when meetingDate is null the fields keep their current
            // text.
            user.meetingDate?.let {
                binding.datumText.text = DateFormat.getDateFormat(requireContext()).format(Date(it))
                binding.timeTextBegin.text = DateFormat.getTimeFormat(requireContext()).format(Date(it))
            }
        }

        binding.datumTextContainer.setOnClickListener {
            Timber.i("meeting_datePickerDialog")

            // DateValidatorPointForward.now() disables days before today; the chosen day reaches
            // updateMeetingDate through datePickerListener as UTC milliseconds.
            MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.accessibility_select_date_title))
                    .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                    .setValidator(DateValidatorPointForward.now())
                                    .build()
                    )
                    .build()
                    // The tag is required for fragment restoration after orientation change.
                    .show(childFragmentManager, "date_picker")
        }

        binding.timeTextBeginContainer.setOnClickListener {
            Timber.i("meeting_timePickerDialog")

            // The time picker always opens at 12:00 in 24-hour format, whatever time is stored.
            val hour = 12
            val minute = 0

            MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(hour)
                    .setMinute(minute)
                    .build()
                    .show(childFragmentManager, "time_picker")
        }

        // Set once before the watcher is attached, so the counter is right even for text that is
        // already in the field.
        updateIssueHelperText()
        binding.meetingIssueEdittext.addTextChangedListener(MeetingFragmentTextWatcher(this, 0))

        initAccessibility()

        enablePropagation()

        initIpAddressInfo()

        initMail()

        binding.meetingSendButton.setOnClickListener {
            hideKeyboard()

            // Each failing check adds entries here before it throws, so at most one entry lands in
            // each list.
            val errorList = ArrayList<String>()
            val viewList = ArrayList<View>()

            try {
                doValidateFormInput(errorList, viewList)
            } catch (e: BreakException) {
                Timber.i("meeting_request_complete: false")
                // Move the accessibility focus to the first faulty input.
                viewList.firstOrNull()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                return@setOnClickListener
            }

            analyticsHelper.trackEvent("meeting_successfully_created")

            Timber.i("meeting_successfully_created")

            // Stores the form and opens the confirmation, which sends the request.
            MeetingFragmentClickListener(this, 3).onClick(it)
        }

        primaryColor = MaterialColors.getColor(view, R.attr.colorPrimary)

        // Reads hour and minute from the picker found by its tag rather than from a captured
        // instance, so it also works for a picker recreated after rotation.
        timePickerListener = View.OnClickListener {
            (childFragmentManager.findFragmentByTag("time_picker") as? MaterialTimePicker)?.let { picker ->
                viewModel.updateMeetingTime(picker.hour, picker.minute)
            }
        }

        datePickerListener = MaterialPickerOnPositiveButtonClickListener { selection ->
            updateMeetingDate(selection)
        }

        // Covers pickers that were restored together with this fragment and are already attached.
        addFragmentResultListeners()

        // Pickers shown later get their listeners as soon as they are attached.
        childFragmentManager.addFragmentOnAttachListener { _, _ -> addFragmentResultListeners() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are recreated in the next onViewCreated.
        timePickerListener = null
        datePickerListener = null
    }

    /** Connects the switches to their MeetingFragmentCheckedChangeListener. */
    fun enablePropagation() {
        // Each switch gets its own listener instance, with selectors 0 to 4.
        binding.meetingSwitchPhone.setOnCheckedChangeListener(MeetingFragmentCheckedChangeListener(this, 0))
        binding.switchConsultingRequestOnSite.setOnCheckedChangeListener(MeetingFragmentCheckedChangeListener(this, 1))
        binding.switchConsultingRequestVideo.setOnCheckedChangeListener(MeetingFragmentCheckedChangeListener(this, 2))
        binding.switchConsultingRequestPhone.setOnCheckedChangeListener(MeetingFragmentCheckedChangeListener(this, 3))
        binding.meetingSwitchEmail.setOnCheckedChangeListener(MeetingFragmentCheckedChangeListener(this, 4))
    }

    /** Disconnects the switch listeners, so switch changes have no side effects. */
    fun disablePropagation() {
        listOf(
            binding.meetingSwitchPhone, binding.switchConsultingRequestOnSite, binding.switchConsultingRequestVideo,
            binding.switchConsultingRequestPhone, binding.meetingSwitchEmail
        ).forEach { it.setOnCheckedChangeListener(null) }
    }

    /** Opens the confirmation screen (DetailActivity "appointmentRequest"), which sends the request. */
    fun startMeetingConfirmationView() {
        startActivity(Intent(requireContext(), DetailActivity::class.java).putExtra("fragment_type", "appointmentRequest"))
        // Suppressed because overridePendingTransition is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun initIpAddressInfo() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // removeSuffix drops at most one slash, so a base URL ending in "//" still keeps one.
        val uri = Uri.parse(baseUrl.removeSuffix("/"))

        // view3 is the technical info button, optOutSwitch the privacy button of the video box.
        binding.videoInfoBox.view3.setOnClickListener {
            analyticsHelper.trackEvent("meeting_ip_address_hyperlink_switch")
            // Both buttons share the same CustomTabsIntent and Uri; only the selector, 6 or 7,
            // differs.
            MeetingFragmentClickListener(customTabsIntent, this, uri, 6).onClick(it)
        }
        binding.videoInfoBox.optOutSwitch.setOnClickListener {
            analyticsHelper.trackEvent("meeting_opt_out_switch")
            MeetingFragmentClickListener(customTabsIntent, this, uri, 7).onClick(it)
        }
    }

    private fun initMail() {
        binding.meetingEmailInputLayout.editText?.let {
            // Passing true lets an empty field start without an error, while text that is already
            // there is checked at once.
            binding.meetingEmailInputLayout.error = validateMail(it.text.toString(), true)
            it.addTextChangedListener(MeetingFragmentTextWatcher(this, 1))
        }

        binding.meetingPhoneInputLayout.editText?.let {
            binding.meetingPhoneInputLayout.error = validatePhone(it.text.toString(), true)
            it.addTextChangedListener(MeetingFragmentTextWatcher(this, 2))
        }
    }

    private fun initAccessibility() {
        listOf<TextView>(binding.consultingCenterTitle, binding.datumTitle, binding.contactTitle).forEach {
            it.accessibilityDelegate = HeadingAccessibilityDelegate()
        }
    }

    /**
     * The generic type is lost in the tag lookup, so the cast is unchecked; Long matches the
     * selection type of datePicker(). Each safe cast yields null when that picker is not attached,
     * and then nothing is added.
     */
    @Suppress("UNCHECKED_CAST")
    fun addFragmentResultListeners() {
        (childFragmentManager.findFragmentByTag("date_picker") as? MaterialDatePicker<Long>)?.addOnPositiveButtonClickListener(datePickerListener!!)
        (childFragmentManager.findFragmentByTag("time_picker") as? MaterialTimePicker)?.addOnPositiveButtonClickListener(timePickerListener!!)
    }

    fun updateMeetingDate(timestamp: Long) {
        // Runs the view model's Completable on the IO scheduler; errors are only logged, and
        // nothing happens on completion.
        viewModel.createdDate(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it) }, onComplete = {})
                .addTo(disposable)
    }

    override fun onStart() {
        super.onStart()

        // Wraps the suspending call in a Completable on the main dispatcher and adds it to
        // disposable, so onStop cancels it if it is still running.
        rxCompletable(Dispatchers.Main.immediate) { viewModel.creatingUserSettings() }
                .subscribe()
                .addTo(disposable)
    }

    override fun onStop() {
        super.onStop()

        // clear, not dispose, so the same CompositeDisposable accepts new subscriptions after the
        // next onStart.
        disposable.clear()
    }

    fun updateIssueHelperText() {
        // Fills the format with the current length and the configured maximum, for example 12 of
        // 500; a null text counts as 0.
        binding.meetingIssueInputLayout.helperText = getString(
                R.string.meeting_character_limit_format,
                binding.meetingIssueEdittext.text?.length ?: 0,
                resources.getInteger(R.integer.appointment_request_max_characters)
        )
    }

    @Suppress("SameParameterValue")
    fun setConsultingCenterError(error: Boolean) {
        // With false the error text hides and the stroke width drops to 0, so the error colour,
        // which is set in both cases, is not visible.
        binding.consultingCenterErrorText.visibility = if (error) VISIBLE else GONE

        binding.selectConsultingCenter.run {
            strokeWidth = if (error) resources.getDimensionPixelSize(R.dimen.error_outline_width) else 0
            setStrokeColor(ColorStateList.valueOf(MaterialColors.getColor(binding.selectConsultingCenter, R.attr.colorError)))
        }
    }

    @Suppress("SameParameterValue")
    fun setDateTimeError(error: Boolean) {
        // Same pattern as setConsultingCenterError, applied to the date and time box.
        binding.dateTimeErrorText.visibility = if (error) VISIBLE else GONE

        binding.datumTextContainer.run {
            strokeWidth = if (error) resources.getDimensionPixelSize(R.dimen.error_outline_width) else 0
            setStrokeColor(ColorStateList.valueOf(MaterialColors.getColor(binding.datumTextContainer, R.attr.colorError)))
        }
    }

    /**
     * Checks run in a fixed order: settings present, center, date, consultation type, a contact
     * switch, both contacts invalid, mail, phone. The first failure marks its view, records one
     * entry and throws. Error markers shown here are not reset by this method.
     */
    fun doValidateFormInput(errorList: ArrayList<String>, viewList: ArrayList<View>) {
        // Declared as Nothing, so the compiler treats every call as ending the control flow.
        fun breakOnError(): Nothing = throw BreakException()

        Timber.i("doValidateFormInput")

        if (currentUserSettings == null) {
            // This message is a fixed German literal, not a string resource.
            val message = "Eingaben unvollständig"
            Snackbar.make(binding.rootMeeting, message, Snackbar.LENGTH_LONG).apply {
                view.announceForAccessibility(message)
                view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.parseColor("#ffffff"))
            }.show()
            breakOnError()
        }

        currentUserSettings?.let {
            val choises = listOf(
                    binding.switchConsultingRequestOnSite,
                    binding.switchConsultingRequestPhone,
                    binding.switchConsultingRequestVideo
            )

            // Both null and -1 mean that no consulting center is chosen.
            if (it.appointmentCenterID == null || it.appointmentCenterID == -1) {
                setConsultingCenterError(true)
                viewList.add(binding.consultingCenterErrorText)
                errorList.add(getString(R.string.meeting_error_msg_choose_center))
                breakOnError()
            }

            if (it.meetingDate == null) {
                setDateTimeError(true)
                viewList.add(binding.dateTimeErrorText)
                errorList.add(getString(R.string.meeting_error_msg_time_info))
                breakOnError()
            }

            var isTypeOfConsultingSet = false

            // Only the three consultation-type switches count; the phone and mail contact switches
            // are checked separately below.
            choises.forEach { switch ->
                if (switch.isChecked) isTypeOfConsultingSet = true
            }

            // check for choice
            if (!isTypeOfConsultingSet) {
                errorList.add(getString(R.string.meeting_error_msg_consulting_type))
                binding.consultChoiceErrorText.visibility = VISIBLE
                viewList.add(binding.consultChoiceErrorText)
                breakOnError()
            }

            // check the contact data for every type of consultation
            if (!binding.meetingSwitchPhone.isChecked && !binding.meetingSwitchEmail.isChecked) {
                errorList.add(getString(R.string.meeting_error_msg_no_user_contact_info))
                viewList.add(binding.contactErrorText)
                binding.contactErrorText.visibility = VISIBLE
                breakOnError()
            }

            // Applies only when both contact switches are on and both layouts already show errors;
            // no view is recorded, so the send handler moves no focus.
            if ((binding.meetingSwitchEmail.isChecked && binding.meetingEmailInputLayout.error != null) &&
                    (binding.meetingSwitchPhone.isChecked && binding.meetingPhoneInputLayout.error != null)
            ) {
                errorList.add(getString(R.string.meeting_error_invalid_phone_and_mail))
                breakOnError()
            }

            // Checked again with false, so an empty address now counts as invalid: "" fails the
            // pattern and returns the error text.
            val emailValidatorMessage = validateMail(binding.meetingEmailEditText.text.toString(), false)

            if (binding.meetingSwitchEmail.isChecked && emailValidatorMessage != null) {
                binding.meetingEmailInputLayout.error = emailValidatorMessage
                // textinput_error is the Material error view inside the layout; it is recorded so
                // the send handler can move accessibility focus to it.
                binding.meetingEmailInputLayout.findViewById<View>(R.id.textinput_error)?.let { viewList.add(it) }
                errorList.add(getString(R.string.meeting_error_invalid_mail_address))
                breakOnError()
            }

            // Like the mail check, an empty number counts as invalid here.
            val phoneValidatorMessage = validatePhone(binding.meetingPhoneEditText.text.toString(), false)

            if (binding.meetingSwitchPhone.isChecked && phoneValidatorMessage != null) {
                binding.meetingPhoneInputLayout.error = phoneValidatorMessage
                binding.meetingPhoneInputLayout.findViewById<View>(R.id.textinput_error)?.let { viewList.add(it) }
                errorList.add(getString(R.string.meeting_error_invalid_phone))
                breakOnError()
            }
        }
    }

    @Suppress("SameParameterValue")
    fun validateMail(str: String, isUnmodified: Boolean): String? {
        // With isUnmodified true an empty string returns null; in every other case the whole
        // string must match the pattern.
        if (!isUnmodified || str.isNotEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.toRegex().matches(str)) {
                return getString(R.string.valid_mail_required)
            }
        }

        return null
    }

    @Suppress("SameParameterValue")
    fun validatePhone(str: String, isUnmodified: Boolean): String? {
        if (!isUnmodified || str.isNotEmpty()) {
            // toRegex().matches needs the entire input to match Patterns.PHONE, not just a part of
            // it.
            if (!Patterns.PHONE.toRegex().matches(str)) {
                return getString(R.string.valid_phone_required)
            }
        }

        return null
    }

    // Thrown to stop the form validation at the first error.
    class BreakException : Exception()
}
