/*
 * Chooses by classId between waiting the model's showSurveyDelay (0) and fetching the survey
 * through getAppSurvey (any other value), returning the result as Any?.
 */
package de.sydevik.teilhabeberatung.ui

import kotlinx.coroutines.delay

class MainViewModelSurveyDelay(private val model: MainViewModel, private val classId: Int) {
    val getAppSurvey = model.getAppSurvey
    val surveyCollector: suspend () -> Unit = {
        delay(model.showSurveyDelay)
    }

    suspend fun invokeSuspend(): Any? {
        return when(classId) {
            0 -> surveyCollector()
            else -> getAppSurvey.invoke()
        }
    }
}
