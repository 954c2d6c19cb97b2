/*
 * Holds the views of a form: text fields with their input layouts, contact and request switches,
 * date and time cards, error texts, consulting center and federal state sections, a send button, a
 * data policy button, and an OptOutViewBinding for the video info box. The constructor only stores
 * every reference it is given. bind resolves nothing itself: it forwards the root to the shared
 * MeetingFragmentBinding2 instance and returns that result, so lookup order, casts and failure
 * behaviour all live there.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragmentBinding2;

public final class FragmentMeetingBinding implements ViewBinding {
  /**
   * Returned by getRoot and held apart from rootMeeting, which has the same type. Whether the two
   * refer to one view depends on what MeetingFragmentBinding2 passes in.
   */
  @NonNull public final CoordinatorLayout rootView;

  /**
   * consultChoiceErrorText, consultingCenterErrorText, contactErrorText and dateTimeErrorText are
   * plain TextViews. This class sets no text or visibility on them, so any showing or hiding
   * happens in code that holds the binding.
   */
  @NonNull public final TextView consultChoiceErrorText;

  @NonNull public final TextView consultingCenterErrorText;

  @NonNull public final TextView consultingCenterText;

  @NonNull public final TextView consultingCenterTitle;

  @NonNull public final TextView contactErrorText;

  @NonNull public final TextView contactTitle;

  @NonNull public final TextView dateTimeErrorText;

  @NonNull public final TextView datumText;

  /**
   * A MaterialCardView kept as its own reference next to datumText; timeTextBeginContainer
   * likewise sits beside timeTextBegin, and changing one field never touches the other.
   */
  @NonNull public final MaterialCardView datumTextContainer;

  @NonNull public final TextView datumTitle;

  @NonNull public final TextView federalStateText;

  @NonNull public final MaterialButton meetingDataPoliciesButton;

  /**
   * Each TextInputEditText field has a TextInputLayout field with a matching name. They arrive as
   * separate constructor arguments, so their positions in the call must line up with the parameter
   * list.
   */
  @NonNull public final TextInputEditText meetingEmailEditText;

  @NonNull public final TextInputLayout meetingEmailInputLayout;

  @NonNull public final TextInputEditText meetingIssueEdittext;

  @NonNull public final TextInputLayout meetingIssueInputLayout;

  @NonNull public final ConstraintLayout meetingLayoutConsultingCenter;

  @NonNull public final ConstraintLayout meetingLayoutFederalState;

  @NonNull public final TextInputEditText meetingPhoneEditText;

  @NonNull public final TextInputLayout meetingPhoneInputLayout;

  @NonNull public final MaterialButton meetingSendButton;

  /**
   * Five SwitchCompat fields share one type: meetingSwitchEmail, meetingSwitchPhone and the three
   * switchConsultingRequest ones. Because the compiler treats them as interchangeable, a swapped
   * argument would bind the wrong switch without any error.
   */
  @NonNull public final SwitchCompat meetingSwitchEmail;

  @NonNull public final SwitchCompat meetingSwitchPhone;

  @NonNull public final CoordinatorLayout rootMeeting;

  @NonNull public final ScrollView scrollView;

  @NonNull public final MaterialCardView selectConsultingCenter;

  @NonNull public final SwitchCompat switchConsultingRequestOnSite;

  @NonNull public final SwitchCompat switchConsultingRequestPhone;

  @NonNull public final SwitchCompat switchConsultingRequestVideo;

  @NonNull public final TextView timeTextBegin;

  @NonNull public final MaterialCardView timeTextBeginContainer;

  /**
   * Not a view but a nested binding, so its own root and children are reached through it.
   */
  @NonNull public final OptOutViewBinding videoInfoBox;

  /**
   * Stores each argument unchanged; no lookup, cast or null check happens here.
   */
  public FragmentMeetingBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull TextView consultChoiceErrorText,
      @NonNull TextView consultingCenterErrorText,
      @NonNull TextView consultingCenterText,
      @NonNull TextView consultingCenterTitle,
      @NonNull TextView contactErrorText,
      @NonNull TextView contactTitle,
      @NonNull TextView dateTimeErrorText,
      @NonNull TextView datumText,
      @NonNull MaterialCardView datumTextContainer,
      @NonNull TextView datumTitle,
      @NonNull TextView federalStateText,
      @NonNull MaterialButton meetingDataPoliciesButton,
      @NonNull TextInputEditText meetingEmailEditText,
      @NonNull TextInputLayout meetingEmailInputLayout,
      @NonNull TextInputEditText meetingIssueEdittext,
      @NonNull TextInputLayout meetingIssueInputLayout,
      @NonNull ConstraintLayout meetingLayoutConsultingCenter,
      @NonNull ConstraintLayout meetingLayoutFederalState,
      @NonNull TextInputEditText meetingPhoneEditText,
      @NonNull TextInputLayout meetingPhoneInputLayout,
      @NonNull MaterialButton meetingSendButton,
      @NonNull SwitchCompat meetingSwitchEmail,
      @NonNull SwitchCompat meetingSwitchPhone,
      @NonNull CoordinatorLayout rootMeeting,
      @NonNull ScrollView scrollView,
      @NonNull MaterialCardView selectConsultingCenter,
      @NonNull SwitchCompat switchConsultingRequestOnSite,
      @NonNull SwitchCompat switchConsultingRequestPhone,
      @NonNull SwitchCompat switchConsultingRequestVideo,
      @NonNull TextView timeTextBegin,
      @NonNull MaterialCardView timeTextBeginContainer,
      @NonNull OptOutViewBinding videoInfoBox) {
    this.rootView = rootView;
    this.consultChoiceErrorText = consultChoiceErrorText;
    this.consultingCenterErrorText = consultingCenterErrorText;
    this.consultingCenterText = consultingCenterText;
    this.consultingCenterTitle = consultingCenterTitle;
    this.contactErrorText = contactErrorText;
    this.contactTitle = contactTitle;
    this.dateTimeErrorText = dateTimeErrorText;
    this.datumText = datumText;
    this.datumTextContainer = datumTextContainer;
    this.datumTitle = datumTitle;
    this.federalStateText = federalStateText;
    this.meetingDataPoliciesButton = meetingDataPoliciesButton;
    this.meetingEmailEditText = meetingEmailEditText;
    this.meetingEmailInputLayout = meetingEmailInputLayout;
    this.meetingIssueEdittext = meetingIssueEdittext;
    this.meetingIssueInputLayout = meetingIssueInputLayout;
    this.meetingLayoutConsultingCenter = meetingLayoutConsultingCenter;
    this.meetingLayoutFederalState = meetingLayoutFederalState;
    this.meetingPhoneEditText = meetingPhoneEditText;
    this.meetingPhoneInputLayout = meetingPhoneInputLayout;
    this.meetingSendButton = meetingSendButton;
    this.meetingSwitchEmail = meetingSwitchEmail;
    this.meetingSwitchPhone = meetingSwitchPhone;
    this.rootMeeting = rootMeeting;
    this.scrollView = scrollView;
    this.selectConsultingCenter = selectConsultingCenter;
    this.switchConsultingRequestOnSite = switchConsultingRequestOnSite;
    this.switchConsultingRequestPhone = switchConsultingRequestPhone;
    this.switchConsultingRequestVideo = switchConsultingRequestVideo;
    this.timeTextBegin = timeTextBegin;
    this.timeTextBeginContainer = timeTextBeginContainer;
    this.videoInfoBox = videoInfoBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The lookups are in MeetingFragmentBinding2, the function object of this method. */
  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // INSTANCE is the single shared object of MeetingFragmentBinding2. Its invoke receives the
    // root, and this method adds nothing and returns that value as is.
    return MeetingFragmentBinding2.INSTANCE.invoke(rootView);
  }
}
