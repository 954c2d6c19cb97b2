/*
 * Bridges MainViewModel to two survey steps chosen by classId: starting the load, or checking
 * whether the survey was completed.
 */
package de.sydevik.teilhabeberatung.ui

private const val SHARED_PREFERENCES_SURVEY_COMPLETED = "survey_completed_at"

class MainViewModelCollector(private val model: MainViewModel, private val classId: Int) {
    // Starts loading the survey in the view model scope
    val surveyCollector = {
        model.maybeLoadAndShowSurvey()
        Unit
    }
    /**
     * True once showSurvey has stored its timestamp key, and maybeLoadAndShowSurvey then stops
     * early.
     */
    val hasSurveyCompleted = {
        model.sharedPreferencesProvider.get().contains(SHARED_PREFERENCES_SURVEY_COMPLETED)
    }

    suspend fun invokeSuspend(): Any? {
        return when(classId) {
            0 -> surveyCollector()
            else -> hasSurveyCompleted()
        }
    }
}
