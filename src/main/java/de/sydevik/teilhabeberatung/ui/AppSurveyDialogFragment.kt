/*
 * Shows a three-button dialog inviting the user to a survey, sharing MainViewModel with the host
 * activity through activityViewModels. The positive button hands off to showSurvey, and the
 * negative button records the current time under "survey_completed_at" in shared preferences. The
 * neutral "later" button only dismisses the dialog and changes nothing.
 */
package de.sydevik.teilhabeberatung.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R

@AndroidEntryPoint
class AppSurveyDialogFragment : Hilt_AppSurveyDialogFragment() {
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // One listener serves all three buttons, told apart by which; BUTTON_NEUTRAL matches no
        // branch, so it just closes the dialog.
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    mainViewModel.showSurvey()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    // Stores epoch milliseconds; edit without commit = true applies the change
                    // asynchronously.
                    mainViewModel.sharedPreferencesProvider.get().edit {
                        putLong("survey_completed_at", System.currentTimeMillis())
                    }
                }
            }
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.survey_dialog_title)
            .setMessage(R.string.survey_dialog_message)
            .setPositiveButton(R.string.survey_dialog_open, dialogClickListener)
            .setNeutralButton(R.string.survey_dialog_show_later, dialogClickListener)
            .setNegativeButton(R.string.survey_dialog_never_show, dialogClickListener)
            .create()
    }
}
