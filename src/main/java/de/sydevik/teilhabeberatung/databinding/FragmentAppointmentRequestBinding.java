package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the appointment request screen. rootView and confirmationFinishedLayout are both
 * ConstraintLayouts, and the three confirmation texts are all TextViews, so the compiler cannot
 * catch swapped constructor arguments among them.
 */
public final class FragmentAppointmentRequestBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView confirmationFinishedImage;

  @NonNull public final ConstraintLayout confirmationFinishedLayout;

  @NonNull public final TextView confirmationInsertCalendarText;

  @NonNull public final TextView confirmationText;

  @NonNull public final TextView confirmationText2;

  @NonNull public final Button meetingConfirmationContinueButton;

  @NonNull public final ProgressBar meetingConfirmationProgress;

  @NonNull public final MaterialButton saveEventButton;

  /**
   * Only stores the references. Every argument is marked non-null, but nothing here checks that at
   * run time.
   */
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

}
