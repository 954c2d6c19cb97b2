/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor stores
 * a target object and a case number, and onClick switches on that number, casts the stored object
 * to the type that case expects and runs its action. The cases close the info bottom sheet, drive
 * the media player's settings menu, track choices and overflow buttons, and flip the date picker's
 * input mode. Others handle the text field icons, close two screens, clear or rebuild the search
 * screen, forward the click, or retry the web page. The two fields are the only state and are set
 * once.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import de.sydevik.teilhabeberatung.R;
import de.sydevik.teilhabeberatung.ui.ConsultingCenterActivity;
import de.sydevik.teilhabeberatung.ui.DetailActivity;
import de.sydevik.teilhabeberatung.ui.SearchActivity;
import de.sydevik.teilhabeberatung.ui.SearchActivity$binding$2;
import de.sydevik.teilhabeberatung.ui.fragments.WebViewFragment;

import kotlin.jvm.functions.Function1;

public final class InfoBottomSheetFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 14 name specific cases, and any other value falls to the
     * web-page retry branch.
     */
    public final int $r8$classId;
    /**
     * Object the chosen branch acts on; it must be of the type that branch casts to, or onClick
     * throws ClassCastException when the view is clicked.
     */
    public final Object f$0;

    /**
     * Stores the target and case number without checking that they fit together, so a mismatch
     * only surfaces on the first click.
     */
    public InfoBottomSheetFragment$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 closes the info bottom sheet; when its dialog is a BottomSheetDialog, the
                // sheet behavior is created first if it is still null, and the fragment is then
                // dismissed through dismissInternal with both flags false.
                InfoBottomSheetFragment infoBottomSheetFragment = (InfoBottomSheetFragment) this.f$0;
                Dialog dialog = infoBottomSheetFragment.mDialog;
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    if (bottomSheetDialog.behavior == null) {
                        bottomSheetDialog.ensureContainerAndBehavior();
                    }
                    boolean hideable = bottomSheetDialog.behavior.hideable;
                }
                infoBottomSheetFragment.dismissInternal(false, false);
                return;
            case 1:
                // Case 1 hands the whole click to a static helper of PlayerControlView, passing
                // the view it belongs to.
                PlayerControlView.$r8$lambda$Z81KyDWCay3TJyLHdX1uxcJsK3I((PlayerControlView) this.f$0);
                return;
            case 2:
                PlayerControlView.TextTrackSelectionAdapter textTrackSelectionAdapter = (PlayerControlView.TextTrackSelectionAdapter) this.f$0;
                PlayerControlView playerControlView = textTrackSelectionAdapter.this$0;
                Player player = playerControlView.player;
                // Nothing happens unless a player is attached and reports command 29 as available;
                // otherwise the settings window stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    DefaultTrackSelector.Parameters trackSelectionParameters = ((ExoPlayerImpl) playerControlView.player).getTrackSelectionParameters();
                    trackSelectionParameters.getClass();
                    // The parameters are rebuilt through a builder seeded with the current ones,
                    // so every other setting carries over; only the overrides of type 1 are
                    // cleared and type 1 is disabled before the result is pushed back to the
                    // player.
                    DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(trackSelectionParameters);
                    parametersBuilder.clearOverridesOfType(1);
                    parametersBuilder.setTrackTypeDisabled(1);
                    ((ExoPlayerImpl) playerControlView.player).setTrackSelectionParameters(new DefaultTrackSelector.Parameters(parametersBuilder));
                    // Entry 1 of the settings menu then shows the auto label, and the window
                    // closes.
                    playerControlView.settingsAdapter.subTexts[1] = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    playerControlView.settingsWindow.dismiss();
                }
                return;
            case 3:
                PlayerControlView.SettingViewHolder settingViewHolder = (PlayerControlView.SettingViewHolder) this.f$0;
                PlayerControlView playerControlView3 = settingViewHolder.this$0;
                // Case 3 opens the submenu for the tapped settings row: row 0 opens the playback
                // speed list and row 1 the audio track list, both anchored to the settings button;
                // any other position, including -1 when the holder is no longer bound, just closes
                // the window.
                int bindingAdapterPosition = settingViewHolder.getBindingAdapterPosition();
                View settingsButton = playerControlView3.settingsButton;
                if (bindingAdapterPosition == 0) {
                    playerControlView3.displaySettingsWindow(playerControlView3.playbackSpeedAdapter, settingsButton);
                    return;
                } else if (bindingAdapterPosition == 1) {
                    playerControlView3.displaySettingsWindow(playerControlView3.audioTrackSelectionAdapter, settingsButton);
                    return;
                } else {
                    playerControlView3.settingsWindow.dismiss();
                    return;
                }
            case 4:
                PlayerControlView.TextTrackSelectionAdapter textTrackSelectionAdapter2 = (PlayerControlView.TextTrackSelectionAdapter) this.f$0;
                PlayerControlView playerControlView2 = textTrackSelectionAdapter2.this$0;
                Player player2 = playerControlView2.player;
                // Case 4 uses the same guard as case 2 but clears the overrides of type 3 and sets
                // the ignored text selection flags to -3, leaving the settings subtext unchanged.
                if (player2 != null && player2.isCommandAvailable(29)) {
                    DefaultTrackSelector.Parameters trackSelectionParameters2 = ((ExoPlayerImpl) playerControlView2.player).getTrackSelectionParameters();
                    trackSelectionParameters2.getClass();
                    DefaultTrackSelector.Parameters.Builder parametersBuilder2 = new DefaultTrackSelector.Parameters.Builder(trackSelectionParameters2);
                    parametersBuilder2.clearOverridesOfType(3);
                    parametersBuilder2.ignoredTextSelectionFlags = -3;
                    ((ExoPlayerImpl) playerControlView2.player).setTrackSelectionParameters(new DefaultTrackSelector.Parameters(parametersBuilder2));
                    playerControlView2.settingsWindow.dismiss();
                    return;
                }
                return;
            case 5:
                PlayerControlViewLayoutManager playerControlViewLayoutManager = (PlayerControlViewLayoutManager) this.f$0;
                // Case 5 first resets the hide callbacks, then starts the show or hide animator
                // depending on which overflow button was clicked; any other view id gets only the
                // reset.
                playerControlViewLayoutManager.resetHideCallbacks();
                if (view.getId() == R.id.exo_overflow_show) {
                    playerControlViewLayoutManager.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        playerControlViewLayoutManager.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
            case 6:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.f$0;
                // Case 6 switches the date picker's input mode: confirm is enabled only when a
                // date is already selected, the header toggle flips, inputMode 1 becomes 0 and any
                // other value becomes 1, and the picker fragment restarts for the new mode.
                materialDatePicker.confirmButton.setEnabled(materialDatePicker.getDateSelector().selectedItem != null);
                materialDatePicker.headerToggleButton.toggle();
                materialDatePicker.inputMode = materialDatePicker.inputMode == 1 ? 0 : 1;
                materialDatePicker.updateToggleContentDescription(materialDatePicker.headerToggleButton);
                materialDatePicker.startPickerFragment();
                return;
            case 7:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.f$0;
                EditText editText = clearTextEndIconDelegate.editText;
                // Case 7 empties the field's text when the field and its text exist, then
                // refreshes the icon; with no field attached the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextEndIconDelegate.refreshIconState();
                    return;
                }
                return;
            case 8:
                ((DropdownMenuEndIconDelegate) this.f$0).showHideDropdown();
                return;
            case 9:
                PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = (PasswordToggleEndIconDelegate) this.f$0;
                EditText editText2 = passwordToggleEndIconDelegate.editText;
                if (editText2 != null) {
                    // Case 9 swaps password masking on or off; the cursor position is read before
                    // the swap and restored afterwards, and a negative position, meaning no
                    // cursor, is not restored.
                    int selectionEnd = editText2.getSelectionEnd();
                    EditText editText3 = passwordToggleEndIconDelegate.editText;
                    if (editText3 != null && (editText3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleEndIconDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleEndIconDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleEndIconDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleEndIconDelegate.refreshIconState();
                    return;
                }
                return;
            case 10:
                ConsultingCenterActivity consultingCenterActivity = (ConsultingCenterActivity) this.f$0;
                // Cases 10 and 11 close their screen and play the back transition animations in
                // place of the default ones.
                consultingCenterActivity.finish();
                consultingCenterActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                return;
            case 11:
                DetailActivity detailActivity = (DetailActivity) this.f$0;
                detailActivity.finish();
                detailActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                return;
            // Case 12 empties the search field, case 13 forwards the clicked view to the stored
            // function, and case 14 runs the stored binding function.
            case 12:
                ((SearchActivity) this.f$0).getBinding().etSearch.setText("");
                return;
            case 13:
                ((Function1) this.f$0).invoke(view);
                return;
            case 14:
                ((SearchActivity$binding$2) this.f$0).invoke();
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) this.f$0;
                // The default branch retries the web page: it resets errorOccured to 0, hides the
                // no-internet layout (8 is View.GONE) and loads the external page again.
                webViewFragment.errorOccured = 0;
                webViewFragment.getBinding().webviewNoInternetLayout.setVisibility(8);
                webViewFragment.loadExternal();
                return;
        }
    }
}
