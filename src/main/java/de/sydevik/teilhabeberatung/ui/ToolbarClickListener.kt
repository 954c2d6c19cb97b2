package de.sydevik.teilhabeberatung.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment

/**
 * classId picks the branch, and instance2 must have the type that branch casts to, or the click
 * throws ClassCastException.
 */
class ToolbarClickListener(
    @JvmField val classId: Int, @JvmField val instance2: Any?) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val function = (instance2 as Function0<*>)
                function.invoke()
                return
            }
            // Clears audio overrides and disables the audio track type. The "auto" text goes into
            // sub text slot 1, the row that case 2 maps to the audio list.
            1 -> {
                val playerControl = (instance2 as PlayerControlView.TextTrackSelectionAdapter).playerControlView
                val player = playerControl.player
                // With no player, or without this command, nothing changes and the window stays
                // open.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val newTrackSelectionParameters =
                        (playerControl.player as ExoPlayerImpl).trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO)
                            .build()
                    (playerControl.player as ExoPlayerImpl).trackSelectionParameters =
                        newTrackSelectionParameters
                    val subView = playerControl.resources
                        .getString(R.string.exo_track_selection_auto)
                    playerControl.settingsAdapter.subTexts[1] = subView
                    playerControl.settingsWindow.dismiss()
                }
                return
            }
            // Position 0 opens the speed list and 1 the audio track list. Any other position,
            // including -1 from a detached holder, only closes the window.
            2 -> {
                val settingViewHolder = instance2 as PlayerControlView.SettingViewHolder
                val position = settingViewHolder.adapterPosition

                val playerControlView = settingViewHolder.playerControlView
                val settingsButton = playerControlView.settingsButton
                val adapter: RecyclerView.Adapter<*>
                adapter = if (position == 0) {
                    playerControlView.playbackSpeedAdapter
                } else if (position == 1) {
                    playerControlView.audioTrackSelectionAdapter
                } else {
                    playerControlView.settingsWindow.dismiss()
                    return
                }
                playerControlView.displaySettingsWindow(adapter, settingsButton)
                return
            }
            3 -> {
                val trackSelectionAdapter = instance2 as PlayerControlView.TextTrackSelectionAdapter
                val playerControlView = trackSelectionAdapter.playerControlView
                val player = playerControlView.player
                // Same guard as case 1: without a player or the command, the window stays open.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val buildUpon =
                        (playerControlView.player as ExoPlayerImpl).trackSelectionParameters.buildUpon()
                    // Ignore every text selection flag except "forced"
                    val trackSelectionParameters =
                        buildUpon.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setIgnoredTextSelectionFlags(-3)
                            .build()
                    (playerControlView.player as ExoPlayerImpl).trackSelectionParameters =
                        trackSelectionParameters
                    playerControlView.settingsWindow.dismiss()
                }
                return
            }
            // Confirm is enabled only while a date is selected. Input mode flips 1 to 0, and any
            // other value to 1. The description is updated after the toggle so it matches the new
            // state, and the picker fragment restarts for that mode.
            4 -> {
                val materialDatePicker = instance2 as MaterialDatePicker<*>
                var z = true
                if ((materialDatePicker.dateSelector as SingleDateSelector).selectedItem == null) {
                    z = false
                }
                materialDatePicker.confirmButton.setEnabled(z)
                materialDatePicker.headerToggleButton!!.toggle()
                materialDatePicker.inputMode =
                    if (materialDatePicker.inputMode == 1) 0 else 1
                materialDatePicker.updateToggleContentDescription(materialDatePicker.headerToggleButton)
                materialDatePicker.startPickerFragment()
                return
            }
            5 -> {
                val clearTextEndIconDelegate = instance2 as ClearTextEndIconDelegate
                val editText: EditText? = clearTextEndIconDelegate.editText
                // Without an attached edit text the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    clearTextEndIconDelegate.refreshIconState()
                }
                return
            }
            6 -> {
                (instance2 as DropdownMenuEndIconDelegate).showHideDropdown()
                return
            }
            7 -> {
                val passwordToggleEndIconDelegate = instance2 as PasswordToggleEndIconDelegate
                val editText2: EditText? = passwordToggleEndIconDelegate.editText
                if (editText2 != null) {
                    // The cursor position is read before the transformation method is swapped so
                    // it can be restored. A negative value means no selection, and then it is not
                    // restored.
                    val selectionEnd = editText2.selectionEnd
                    val editText3: EditText?
                    val transformationMethod: PasswordTransformationMethod?
                    if (passwordToggleEndIconDelegate.editText != null && passwordToggleEndIconDelegate.editText!!.transformationMethod is PasswordTransformationMethod
                    ) {
                        editText3 = passwordToggleEndIconDelegate.editText
                        transformationMethod = null
                    } else {
                        editText3 = passwordToggleEndIconDelegate.editText
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    editText3!!.transformationMethod = transformationMethod
                    if (selectionEnd >= 0) {
                        passwordToggleEndIconDelegate.editText!!.setSelection(selectionEnd)
                    }
                    passwordToggleEndIconDelegate.refreshIconState()
                }
                return
            }
            8 -> {
                val consultingCenterActivity = instance2 as ConsultingCenterActivity
                consultingCenterActivity.finish()
                // Called right after finish so the back animation replaces the default exit
                // transition.
                consultingCenterActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                return
            }
            9 -> {
                val detailActivity = instance2 as DetailActivity
                detailActivity.finish()
                detailActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                return
            }
            10 -> {
                val searchActivity = instance2 as SearchActivity
                searchActivity.binding.etSearch.setText("")
                return
            }
            // Only this branch passes the clicked view on; case 0 ignores it.
            11 -> {
                (instance2 as Function1<View, Any?>).invoke(view)
                return
            }
            else -> {
                // Every id above 11 lands here. It clears the error count and hides the offline
                // layout before reloading.
                val webViewFragment = instance2 as WebViewFragment
                webViewFragment.errorOccured = 0
                val webviewNoInternetLayout: View = webViewFragment.binding.webviewNoInternetLayout
                webviewNoInternetLayout.visibility = View.GONE
                webViewFragment.loadExternal()
                return
            }
        }
    }
}
