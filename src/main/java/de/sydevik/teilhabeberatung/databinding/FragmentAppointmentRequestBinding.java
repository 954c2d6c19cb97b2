/*
 * Binds an already inflated view tree whose ConstraintLayout root holds a confirmation image, a
 * confirmation layout and texts, a continue button, a progress bar and a save-event button. Only
 * bind is offered, so the caller inflates the layout itself and passes the resulting root. bind
 * looks up the eight children in a fixed order inside a labelled block. It then either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.sydevik.teilhabeberatung.R;

public final class FragmentAppointmentRequestBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView confirmationFinishedImage;

  /**
   * A second ConstraintLayout found below the root; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull public final ConstraintLayout confirmationFinishedLayout;

  @NonNull public final TextView confirmationInsertCalendarText;

  @NonNull public final TextView confirmationText;

  @NonNull public final TextView confirmationText2;

  @NonNull public final Button meetingConfirmationContinueButton;

  @NonNull public final ProgressBar meetingConfirmationProgress;

  @NonNull public final MaterialButton saveEventButton;

  public FragmentAppointmentRequestBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmationFinishedImage,
      @NonNull ConstraintLayout confirmationFinishedLayout,
      @NonNull TextView confirmationInsertCalendarText,
      @NonNull TextView confirmationText,
      @NonNull TextView confirmationText2,
      @NonNull Button meetingConfirmationContinueButton,
      @NonNull ProgressBar meetingConfirmationProgress,
      @NonNull MaterialButton saveEventButton) {
    this.rootView = rootView;
    this.confirmationFinishedImage = confirmationFinishedImage;
    this.confirmationFinishedLayout = confirmationFinishedLayout;
    this.confirmationInsertCalendarText = confirmationInsertCalendarText;
    this.confirmationText = confirmationText;
    this.confirmationText2 = confirmationText2;
    this.meetingConfirmationContinueButton = meetingConfirmationContinueButton;
    this.meetingConfirmationProgress = meetingConfirmationProgress;
    this.saveEventButton = saveEventButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentRequestBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id that was not found and is
    // used for the error text.
    int id;
    missingId: {
      // Order matters only for reporting: if both confirmation_text and save_event_button are
      // missing, the break happens at confirmation_text and the message names that id alone.
      id = R.id.confirmation_finished_image;
      ImageView confirmationFinishedImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFinishedImage == null) {
        break missingId;
      }

      id = R.id.confirmation_finished_layout;
      ConstraintLayout confirmationFinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFinishedLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_insert_calendar_text;
      TextView confirmationInsertCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInsertCalendarText == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.confirmation_text2;
      TextView confirmationText2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText2 == null) {
        break missingId;
      }

      id = R.id.meeting_confirmation_continue_button;
      // The continue button is typed as a plain Button, while save_event_button is a
      // MaterialButton. Assigning each generic lookup result to its declared type throws
      // ClassCastException if the layout uses an unrelated widget under that id.
      Button meetingConfirmationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingConfirmationContinueButton == null) {
        break missingId;
      }

      id = R.id.meeting_confirmation_progress;
      ProgressBar meetingConfirmationProgress = ViewBindings.findChildViewById(rootView, id);
      if (meetingConfirmationProgress == null) {
        break missingId;
      }

      id = R.id.save_event_button;
      MaterialButton saveEventButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEventButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout; all
      // eight children have been found non-null by this point.
      return new FragmentAppointmentRequestBinding((ConstraintLayout) rootView, confirmationFinishedImage, confirmationFinishedLayout, confirmationInsertCalendarText, confirmationText, confirmationText2, meetingConfirmationContinueButton, meetingConfirmationProgress, saveEventButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
