/*
 * Sends an appointment request through a one-time WorkManager job and exposes the job's progress
 * as a state flow. On first creation no work id is saved yet, so it reads the user's settings on
 * the IO dispatcher, looks up the selected consulting center, builds the job's input and enqueues
 * it. The work id and the calendar fields go into the SavedStateHandle. After the process is
 * recreated, the saved id means the job is only observed again, not sent twice. Each WorkInfo
 * update is mapped to a state, and a finished job stops its own observer.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.work.AppointmentRequestWorker
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext

class AppointmentRequestViewModel
@Inject constructor(
  private val consultingCenterRepository: ConsultingCenterRepository,
  private val userRepository: UserRepository,
  private val workManager: WorkManager,
  private val appSchedulers: AndroidAppSchedulers,
  savedStateHandle: SavedStateHandle
) : ViewModel() {
  // Stays INIT until the first non-null WorkInfo arrives.
  private val _state = MutableStateFlow<AppointmentRequestState>(AppointmentRequestState.INIT)
  val state = _state.asStateFlow()

  /**
   * ID of WorkRequest enqueued to ask the backend to send an appointment request
   * to the BS selected by user.
   */
  val workId: MutableLiveData<String> = savedStateHandle.getLiveData("worker_id")
  // Backed by SavedStateHandle so the values survive process death; written only in enqueueWorker.
  private val _meetingDate = savedStateHandle.getLiveData<Long?>("meeting_date")
  private val _calendarLocation = savedStateHandle.getLiveData<String?>("calendar_location")
  private val _calendarTitle = savedStateHandle.getLiveData<String?>("calendar_title")
  private val _userMail = savedStateHandle.getLiveData<String?>("user_mail")
  private val _userPhoneNumber = savedStateHandle.getLiveData<String?>("user_phone")

  val meetingDate: LiveData<Long?> = _meetingDate
  val calendarLocation: LiveData<String?> = _calendarLocation
  val calendarTitle: LiveData<String?> = _calendarTitle
  val userMail: LiveData<String?> = _userMail
  val userPhoneNumber: LiveData<String?> = _userPhoneNumber

  init {
    viewModelScope.launch {
      val savedWorkId = workId.value
      // A saved id means the request was already enqueued, so enqueueing again would send a
      // duplicate request.
      if (savedWorkId == null) {
        enqueueWorker()
      } else {
        // Null WorkInfo values are dropped, so the state stays unchanged while no work with that
        // id is reported.
        workManager.getWorkInfoByIdFlow(UUID.fromString(savedWorkId)).filterNotNull().collect {
          // this is the launched coroutine's scope, passed so a terminal state can cancel this
          // collection.
          updateAppointmentState(this, it)
        }
      }
    }
  }

  /**
   * Save the Beratungsstelle ID (bsID) selected by the user so we can later use it
   * for the server request. Also enqueue a WorkManager task for sending the request
   * to the server.
   */
  private suspend fun enqueueWorker() {
    val ioDispatcher = appSchedulers.io.asCoroutineDispatcher()
    var userSettings: User
    var bsId: Int
    var bsData: ConsultingCenter?
    withContext(ioDispatcher) {
      // Takes only the first user emission; awaitFirst throws if the flowable completes empty.
      userSettings = userRepository.userDao.getUserByIdFlowable().awaitFirst()
      // Throws IllegalArgumentException when the user has no center id, aborting the enqueue.
      bsId = requireNotNull(userSettings.appointmentCenterID) { "no center id set for user." }.toInt()
      bsData =
        consultingCenterRepository.consultingDao.getNidByIdSingle(bsId).awaitSingleOrNull()
    }

    val workerRequest: OneTimeWorkRequest =
      OneTimeWorkRequestBuilder<AppointmentRequestWorker>()
        .setInputData(
          workDataOf(
            "bs_id" to bsId,
            "user_mail" to userSettings.userMail.orEmpty(),
            "user_phone" to userSettings.phoneNumber.orEmpty(),
            "date" to (userSettings.meetingDate?.div(1000L) ?: -1L),
            "message" to userSettings.meetingText,
            "consultation_center" to bsData?.title.orEmpty(),
            "consultation_types" to userSettings.consultationKind.toTypedArray()
          )
        )
        .build()
    // Runs back on the viewModelScope dispatcher after withContext, where LiveData setValue is
    // allowed; the id is stored before enqueue.
    workId.value = workerRequest.id.toString()
    _calendarTitle.value = bsData?.title.orEmpty()
    // Prefers address line1, then place, then an empty string.
    _calendarLocation.value = bsData?.address?.line1 ?: bsData?.address?.place.orEmpty()
    // With no meeting date set, the current time is used for the calendar entry.
    _meetingDate.value = userSettings.meetingDate ?: System.currentTimeMillis()
    _userMail.value = userSettings.userMail
    _userPhoneNumber.value = userSettings.phoneNumber
    workManager.enqueue(workerRequest)
    // A separate coroutine, so cancelling it on a terminal state ends only this observer.
    viewModelScope.launch {
      workManager.getWorkInfoByIdFlow(workerRequest.id).filterNotNull().collect {
        updateAppointmentState(this, it)
      }
    }
  }

  private fun updateAppointmentState(coroutineScope: CoroutineScope, appointmentRequestState: WorkInfo) {
    // Non-terminal work states all show LOADING.
    _state.value = when (appointmentRequestState.state) {
      WorkInfo.State.ENQUEUED,
      WorkInfo.State.RUNNING,
      WorkInfo.State.BLOCKED ->
        AppointmentRequestState.LOADING
      WorkInfo.State.SUCCEEDED -> {
        // cancel does not throw here, so SUCCESS is still assigned before the collector stops.
        coroutineScope.cancel()
        AppointmentRequestState.SUCCESS
      }
      WorkInfo.State.FAILED,
      WorkInfo.State.CANCELLED -> {
        coroutineScope.cancel()
        AppointmentRequestState.ERROR
      }
    }
  }

  // Screen states derived from the work state; INIT is used only before any update.
  sealed class AppointmentRequestState {
    object INIT : AppointmentRequestState()
    object LOADING : AppointmentRequestState()
    object SUCCESS : AppointmentRequestState()
    object ERROR : AppointmentRequestState()
  }
}
