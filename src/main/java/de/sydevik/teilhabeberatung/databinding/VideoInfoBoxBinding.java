/*
 * Holds the views of a video info box for one of two layout shapes. The constructor that ran
 * records its shape in classId, and getRoot returns the matching root view. Fields use broad types
 * such as ViewGroup, View and TextView so that both shapes fit. The linear form stores an image
 * button, a progress bar and an edit text, while the card form stores an image view, a text view
 * and material buttons in the same fields.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class VideoInfoBoxBinding implements ViewBinding {
  // Selects the layout this binding holds: 0 is the card layout, 1 the linear layout
  public final int classId;

  @NonNull
  public final ViewGroup videoConsultingInfoBox;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final View infoText;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View videoPrivacyButton;

  @NonNull
  public final TextView videoTechnicalInfoButton;

  /**
   * Linear form: the linear layout is what getRoot returns, and rootView is kept only as a plain
   * field.
   */
  public VideoInfoBoxBinding(@NonNull LinearLayout videoConsultingInfoBox,
      @NonNull ImageButton infoIcon, @NonNull ProgressBar infoText,
      @NonNull MaterialCardView rootView, @NonNull ImageButton videoPrivacyButton,
      @NonNull EditText videoTechnicalInfoButton) {
    this.classId = 1;
    this.videoConsultingInfoBox = videoConsultingInfoBox;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.rootView = rootView;
    this.videoPrivacyButton = videoPrivacyButton;
    this.videoTechnicalInfoButton = videoTechnicalInfoButton;
  }

  /**
   * Card form: rootView is the root, and videoConsultingInfoBox holds a second card view.
   */
  public VideoInfoBoxBinding(@NonNull MaterialCardView rootView, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull MaterialCardView videoConsultingInfoBox,
      @NonNull MaterialButton videoPrivacyButton,
      @NonNull MaterialButton videoTechnicalInfoButton) {
    this.classId = 0;
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.videoConsultingInfoBox = videoConsultingInfoBox;
    this.videoPrivacyButton = videoPrivacyButton;
    this.videoTechnicalInfoButton = videoTechnicalInfoButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any classId other than 0 falls to the default branch; for example, classId 1 returns
    // videoConsultingInfoBox.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return videoConsultingInfoBox;
    }
  }
}
