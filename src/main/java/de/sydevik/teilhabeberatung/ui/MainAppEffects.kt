/*
 * Gathers extension helpers that push outside state into UI state: relevant content, cursor handle
 * gestures, dialog transitions, bottom sheet dismissal, work progress and meeting form fields.
 * Most helpers write straight into a MutableState, a view model's _state or view bindings and
 * return nothing useful. The flow helpers start collection with launchIn and keep running until
 * their scope ends; observeRelevantContent uses GlobalScope, so nothing ends it. The meeting
 * binding reads the fragment's view model, binding and primaryColor, and writes selectedStateId,
 * which other fragment code can read later.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.work.WorkInfo
import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.ModalState
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.ui.fragments.AppointmentRequestViewModel
import de.sydevik.teilhabeberatung.ui.fragments.MapFragment
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Returns the collecting Job. Each emission passes through updateWhenNotificationsEnabled, so a
 * null emission becomes an empty list. While notifications are off, the state keeps its last
 * value.
 */
fun observeRelevantContent(
    axp: Axp,
    context: Context,
    relevantContentState: MutableState<List<ContentOuterClass.Content>>
) = axp.relevantContent
    .onEach { relevantContent ->
        relevantContent.updateWhenNotificationsEnabled(context, relevantContentState)
    }
    .launchIn(GlobalScope)

// Relevant content is only published while the user allows notifications.
private fun List<ContentOuterClass.Content>?.updateWhenNotificationsEnabled(
    context: Context,
    relevantContentState: MutableState<List<ContentOuterClass.Content>>
) = NotificationManagerCompat.from(context).areNotificationsEnabled()
    .takeIf { it }
    ?.let { this ?: listOf() }
    ?.also { relevantContentState.value = it }

// Starts both cursor handle gesture detectors and returns the job of the second one.
fun CoroutineScope.launchCursorHandles(
    pointerInputModifierNode: SuspendingPointerInputModifierNodeImpl,
    textDragObserver: TextDragObserver
) = launch {
    // The reference to this first job is dropped by let, so it can only be stopped by cancelling
    // the whole scope.
    textFieldCursorHandleEffect(pointerInputModifierNode, textDragObserver, autoShow = true)
}.let {
    launch {
        textFieldCursorHandleEffect(pointerInputModifierNode, textDragObserver, autoShow = false)
    }
}

// Completes transitions of entries that are neither on the back stack nor still shown.
fun DialogNavigator.markUnusedEntriesComplete(
    pendingEntries: Set<NavBackStackEntry>,
    visibleEntries: SnapshotStateList<NavBackStackEntry>
) = pendingEntries.forEach { entry ->
    val stillUsed = entry in state.backStack.value || entry in visibleEntries
    // For example, an entry popped from the back stack but still in visibleEntries during its exit
    // animation is left pending until a later call finds it in neither.
    if (!stillUsed) {
        state.markTransitionComplete(entry)
    }
}

/**
 * Acts only once the sheet has settled at Hidden. It then returns onDismiss's result, and null for
 * any other value.
 */
fun ModalBottomSheetState.hideModalSheetWhenHidden(
    modalState: ModalState,
    onDismiss: () -> Unit
) = currentValue
    .takeIf { it == ModalBottomSheetValue.Hidden }
    ?.let {
        // Cleared before onDismiss runs, so the callback already sees no modal page.
        modalState.modalPage = null
        onDismiss()
    }

internal fun ConsultingDetailController.bindConsultingCenter(
    activity: ConsultingCenterActivity,
    consultingCenterDetails: ConsultingCenterDetails
) {
    // Passes the activity's navigationWarningScreenLauncher as the second argument.
    bind(
        consultingCenterDetails = consultingCenterDetails,
        activity.navigationWarningScreenLauncher
    )
}

fun AppointmentRequestViewModel.updateAppointmentState(
    coroutineScope: CoroutineScope,
    appointmentRequestState: WorkInfo
) {
    // The when is exhaustive over WorkInfo.State. Enqueued, blocked and running work all count as
    // still initialising.
    _state.value = when (appointmentRequestState.state) {
        WorkInfo.State.ENQUEUED,
        WorkInfo.State.RUNNING,
        WorkInfo.State.BLOCKED ->
            AppointmentRequestViewModel.AppointmentRequestState.INIT
        WorkInfo.State.SUCCEEDED -> {
            // Succeeded, failed and cancelled are terminal work states, so the scope that observes
            // the work is cancelled there. The new state is still assigned after the cancel.
            coroutineScope.cancel()
            AppointmentRequestViewModel.AppointmentRequestState.INIT_SUCCESS
        }
        WorkInfo.State.FAILED,
        WorkInfo.State.CANCELLED -> {
            coroutineScope.cancel()
            AppointmentRequestViewModel.AppointmentRequestState.INIT_ERROR
        }
    }
}

fun MapFragment.collectMapFragment(
    coroutineScope: CoroutineScope,
    flow: StateFlow<Any>
) {
    // A StateFlow replays its current value, so mapFragmentCollector runs at once with that value
    // and then on each change, until coroutineScope is cancelled.
    flow
        .onEach { consultingCenter ->
            mapFragmentCollector(consultingCenter)
        }
        .launchIn(coroutineScope)
}

internal fun MeetingFragment.bindMeetingFragment(
    consultingCenter: ConsultingCenter?,
    user: User
) {
    // With a known center, the form is filled from the center; otherwise it is filled from the
    // user's saved filter.
    consultingCenter?.let { center ->
        setConsultingCenterError(false)
        binding.switchConsultingRequestVideo.visibility = if (center.isVideoConsultingPossible) View.VISIBLE else View.GONE

        // A hidden switch is unchecked so that it cannot keep a video request the user can no
        // longer see.
        if (binding.switchConsultingRequestVideo.visibility != View.VISIBLE) {
            binding.switchConsultingRequestVideo.isChecked = false
        }

        // selectedStateId changes only when the address has a state id. If no entry in
        // federalStatList has a matching tid, the text shows the please_choose string.
        center.address.stateId?.toInt()?.let { stateId ->
            binding.federalStateText.text = viewModel.consultingCenterRepository.federalStatList
                .find { it.tid == stateId.toString() }
                ?.name ?: getString(R.string.please_choose)
            binding.federalStateText.setTextColor(primaryColor)
            selectedStateId = stateId
        }
        binding.consultingCenterText.also {
            it.text = center.title ?: getString(R.string.please_choose)
            it.setTextColor(primaryColor)
        }
    } ?: run {
        // Without a center, video consulting cannot be offered, so the switch is hidden and
        // cleared.
        binding.switchConsultingRequestVideo.visibility = View.GONE
        binding.switchConsultingRequestVideo.isChecked = false

        // The saved filter is matched by parsing each list entry's tid to an Int and comparing it
        // with the filter.
        user.federalStateFilter?.let { federalStateFilter ->
            selectedStateId = federalStateFilter
            binding.federalStateText.text = viewModel.consultingCenterRepository.federalStatList
                .find { it.tid.toInt() == federalStateFilter }
                ?.name ?: getString(R.string.please_choose)
            binding.federalStateText.setTextColor(primaryColor)
        } ?: run {
            binding.federalStateText.text = getString(R.string.please_choose)
            binding.federalStateText.setTextColor(primaryColor)
        }
        binding.consultingCenterText.also {
            it.text = getString(R.string.please_choose)
            it.setTextColor(primaryColor)
        }
    }

    // If there is no meeting date, the date and time views keep whatever they showed before.
    user.meetingDate?.let { date ->
        setDateTimeError(false)
        binding.datumText.also {
            // The date uses the best pattern for the year-month-day skeleton in the German locale.
            // The time below is formatted with the context's settings.
            it.text = SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.GERMANY, "yMMdd"), Locale.GERMANY
            ).format(date)
            // Clearing the container's description lets accessibility services read the filled-in
            // text instead of the placeholder description.
            binding.datumTextContainer.contentDescription = null
            it.setTextColor(primaryColor)
        }
        binding.timeTextBegin.also {
            it.text = DateUtils.formatDateTime(
                requireContext(), date,
                DateUtils.FORMAT_SHOW_TIME
            )
            binding.timeTextBeginContainer.contentDescription = null
            it.setTextColor(primaryColor)
        }
    }
}
