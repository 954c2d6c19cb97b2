/*
 * Reacts to toggle changes on the meeting form, with the classId fixed at construction choosing
 * the reaction. Each branch clears a stale error message, and some animate a field or info box
 * into or out of view to follow the checked state.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.widget.CompoundButton
import androidx.core.view.isVisible

class MeetingFragmentCheckedChangeListener(private val fragment: MeetingFragment, private val classId: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // 0 ties the phone field to its switch, 1 and 3 only clear the consult-choice error, 2
        // handles video, and any other value ties the email field.
        when (classId) {
            0 -> {
                with(fragment.binding) {
                    contactErrorText.isVisible = false
                    // The 200 ms transition must start before the visibility change so that the
                    // change animates.
                    TransitionManager.beginDelayedTransition(rootView, AutoTransition().apply {
                        setDuration(200)
                    })
                    meetingPhoneInputLayout.isVisible = isChecked
                }
            }
            1 -> {
                fragment.binding.consultChoiceErrorText.isVisible = false
            }
            2 -> {
                with(fragment.binding) {
                    consultChoiceErrorText.isVisible = false
                    TransitionManager.beginDelayedTransition(rootView, AutoTransition().apply {
                        setDuration(200)
                    })
                    videoInfoBox.root.isVisible = isChecked
                    // Either way the email switch ends up checked; it is locked while video is
                    // checked and unlocked otherwise.
                    if (!meetingSwitchEmail.isChecked)
                        meetingSwitchEmail.isChecked = true
                    meetingSwitchEmail.isEnabled = !isChecked
                }
            }
            3 -> {
                with(fragment.binding) {
                    consultChoiceErrorText.isVisible = false
                }
            }
            else -> {
                fragment.binding.contactErrorText.isVisible = false
                TransitionManager.beginDelayedTransition(fragment.binding.rootView, AutoTransition().apply {
                    setDuration(200)
                })
                fragment.binding.meetingEmailInputLayout.isVisible = isChecked
            }
        }
    }
}
