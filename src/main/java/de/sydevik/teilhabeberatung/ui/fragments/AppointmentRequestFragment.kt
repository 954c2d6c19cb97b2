/*
 * Shows the outcome of an appointment request and lets the user leave the screen or add the
 * appointment to a calendar app. The view model's state flow is turned into an Rx Flowable, and
 * each emitted state switches the progress indicator, result image, texts and calendar controls.
 * On success, a LiveData built from the user's mail and phone number fills the second confirmation
 * line. The save button turns the view model's title, location and meeting date into a calendar
 * insert intent.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentAppointmentRequestBinding
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestViewModel.AppointmentRequestState
import de.sydevik.teilhabeberatung.util.clearInFragmentView
import de.sydevik.teilhabeberatung.util.viewBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.rx2.asFlowable

import timber.log.Timber

/**
 * Shows the state of an appointment request and lets the user save the appointment to the calendar.
 */
@AndroidEntryPoint
class AppointmentRequestFragment : Hilt_AppointmentRequestFragment() {

    companion object {
        /**
         * Argument key for a boolean flag passed in the fragment arguments.
         */
        private const val SEND_REQUEST = "send_request"
    }

    /**
     * Bound to the fragment's view through the viewBinding helper, so it is used only between
     * onViewCreated and the view's teardown.
     */
    private val binding by viewBinding(FragmentAppointmentRequestBinding::bind)
    /**
     * Holds the state subscription made in onViewCreated; the clearInFragmentView helper ties it
     * to this fragment.
     */
    private val disposable = CompositeDisposable().clearInFragmentView(this)

    private val viewModel: AppointmentRequestViewModel by viewModels()

    // Combines the user's mail and phone number into one contact text
    private val confirmationTextLiveData: LiveData<String> by lazy(LazyThreadSafetyMode.NONE) {

        // switchMap rebuilds the inner phone mapping whenever the mail changes. With mail "a@b"
        // and phone "123" the result is the email label + " (a@b) / " + the phone label + "
        // (123)". With only a phone number the " / " separator is dropped, and with neither value
        // the text is empty.
        viewModel.userMail.switchMap { mail: String? ->
            viewModel.userPhoneNumber.map { phoneNumber: String? ->
                val mailText: String = mail?.let { "${getString(R.string.email)} ($mail)" } ?: ""
                val contactText: String = phoneNumber?.let {
                    if (mailText.isEmpty()) {
                        "${getString(R.string.phone)} ($phoneNumber)"
                    } else {
                        " / ${getString(R.string.phone)} ($phoneNumber)"
                    }
                } ?: ""
                mailText + contactText
            }
        }
    }

    /**
     * Guarded by isAdded so a late LiveData emission cannot write into the binding after the
     * fragment is detached.
     */
    private val setSuccessConfirmationText = Observer<String> { text ->
        if (isAdded)
            binding.confirmationText2.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean(SEND_REQUEST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // subscribeOn(mainThread) schedules the subscription on the main looper instead of running
        // it inline. The observer is removed on every state and re-attached only on SUCCESS, so
        // mail or phone updates cannot overwrite the error subtext. Re-adding it also cannot stack
        // duplicate observers.
        disposable += viewModel.state
            .asFlowable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->

                confirmationTextLiveData.removeObserver(setSuccessConfirmationText)

                when (state) {
                    AppointmentRequestState.SUCCESS -> {
                        if (isAdded) {
                            binding.confirmationFinishedLayout.visibility = View.VISIBLE
                            binding.meetingConfirmationProgress.visibility = View.INVISIBLE
                            binding.confirmationFinishedImage.visibility = View.VISIBLE
                            binding.confirmationText.text =
                                getString(R.string.appointment_request_result_ok)
                            binding.confirmationFinishedImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_event_available
                                )
                            )
                            binding.confirmationFinishedImage.visibility = View.VISIBLE

                            confirmationTextLiveData.observe(
                                viewLifecycleOwner, setSuccessConfirmationText
                            )
                            binding.saveEventButton.visibility = View.VISIBLE
                            binding.confirmationInsertCalendarText.visibility = View.VISIBLE
                        }
                    }
                    // Nothing to change here; the progress visibility for these states is set
                    // after the when block.
                    AppointmentRequestState.INIT,
                    AppointmentRequestState.LOADING -> {
                    }
                    // The error texts are set directly, and the calendar controls are hidden
                    // because there is no appointment to save.
                    AppointmentRequestState.ERROR -> {
                        if (isAdded) {
                            binding.confirmationFinishedLayout.visibility = View.VISIBLE
                            binding.meetingConfirmationProgress.visibility = View.INVISIBLE
                            binding.confirmationFinishedImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_event_busy
                                )
                            )
                            binding.confirmationFinishedImage.visibility = View.VISIBLE
                            binding.confirmationInsertCalendarText.visibility = View.GONE
                            binding.saveEventButton.visibility = View.INVISIBLE
                            binding.confirmationText.text =
                                getString(R.string.appointment_error_title)
                            binding.confirmationText2.text = getString(R.string.appointment_error_sub)
                        }
                    }
                }

                // Runs for every state after the branch-specific updates, so the spinner is
                // visible only during LOADING.
                binding.meetingConfirmationProgress.visibility =
                    if (state == AppointmentRequestState.LOADING) View.VISIBLE else View.INVISIBLE
            }

        // Closes the hosting activity with the back animation; nothing happens if the fragment is
        // no longer attached to an activity.
        binding.meetingConfirmationContinueButton.setOnClickListener {
            activity?.let {
                it.finish()
                it.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
        }

        // Reads the view model's current LiveData values at click time, so any that are not yet
        // set go into the extras as null.
        binding.saveEventButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(Events.TITLE, viewModel.calendarTitle.value)
                .putExtra(Events.EVENT_LOCATION, viewModel.calendarLocation.value)
                .putExtra(
                    Events.DESCRIPTION,
                    getString(R.string.appointment_calendar_event_description)
                )
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, viewModel.meetingDate.value)
            // A device without an app that handles calendar inserts only produces a log entry; the
            // user sees no message.
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Timber.e("App to save calendar event not found.")
            }
        }

        // Hides the result image until a SUCCESS or ERROR state shows it.
        binding.confirmationFinishedImage.visibility = View.GONE
    }

}
