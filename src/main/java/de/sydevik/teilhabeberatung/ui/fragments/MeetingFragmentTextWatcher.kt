/*
 * Routes edits from one of the meeting form's text fields back into MeetingFragment, with classId
 * choosing which field's check runs once the text has changed.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.text.Editable
import android.text.TextWatcher

class MeetingFragmentTextWatcher(private val fragment: MeetingFragment, private val classId: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // classId 0 refreshes the issue helper text, 1 sets the email layout's error from
        // validateMail, and any other value, such as 2 or -1, validates as a phone number; a null
        // Editable reaches the validators as the string "null".
        when (classId) {
            0 -> fragment.updateIssueHelperText()
            1 -> {
                val emailError =
                    fragment.validateMail(s.toString(), true)
                fragment.binding.meetingEmailInputLayout.error = emailError
            }

            else -> {
                val error = fragment.validatePhone(s.toString(), true)
                fragment.binding.meetingPhoneInputLayout.error = error
            }
        }
    }
}
