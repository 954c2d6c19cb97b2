package de.sydevik.teilhabeberatung.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.GetAppSurveyUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val getAppSurvey: GetAppSurveyUseCase,
    val sharedPreferencesProvider: Provider<SharedPreferences>,
    private val appSchedulers: AndroidAppSchedulers,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val showSurveyDelay = 5000L // 5 sec
    /**
     * Kept in SavedStateHandle so the flag survives process recreation; it starts as false.
     */
    val appSurveyShown: MutableLiveData<Boolean> = savedStateHandle.getLiveData("app_survey_shown", false)
    /**
     * No replay: a survey emitted while nothing collects is dropped and never reaches later
     * collectors.
     */
    private val _appSurvey = MutableSharedFlow<Any>()
    val appSurvey: SharedFlow<Any> = _appSurvey.asSharedFlow()
    /** The survey url last offered. */
    private var survey: String? = null
    private val _openSurvey = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Survey urls to open in the browser (MainActivity collects them). */
    val openSurvey: SharedFlow<String> = _openSurvey.asSharedFlow()

    init {
        // Loading the survey starts once the survey flow is subscribed
        appSurvey.onSubscription { MainViewModelCollector(this@MainViewModel, 0).invokeSuspend() }
            .launchIn(viewModelScope)
    }

    fun maybeLoadAndShowSurvey() {
        viewModelScope.launch {
            // Skips the delay and the load once preferences hold the survey completion key.
            if (MainViewModelCollector(this@MainViewModel, 1).invokeSuspend() == true) {
                return@launch
            }
            delay(showSurveyDelay)
            val survey = getAppSurvey()
            // Only a non-null, non-empty survey URL is emitted.
            if (!survey.isNullOrEmpty()) {
                this@MainViewModel.survey = survey
                _appSurvey.emit(survey)
            }
        }
    }

    /** Opens the offered survey ("Zur Umfrage"); taking part completes it, so it is not offered again. */
    fun showSurvey() {
        sharedPreferencesProvider.get().edit { putLong("survey_completed_at", System.currentTimeMillis()) }
        survey?.let { _openSurvey.tryEmit(it) }
    }
}
