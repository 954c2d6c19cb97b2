/*
 * Builds a FragmentMeetingBinding for the meeting form from an already inflated view tree. The
 * single invoke call looks up each required child by its resource ID and throws a
 * NullPointerException naming the first ID it cannot find, so later lookups never run once one
 * fails. The root itself must be a CoordinatorLayout, and the view with ID video_info_box must be
 * a MaterialCardView; any other type ends in a ClassCastException. Children of that card are
 * searched within the card alone and wrapped in an OptOutViewBinding, which becomes the last
 * constructor argument. The object keeps no state, so one instance can serve every inflation.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentMeetingBinding
import de.sydevik.teilhabeberatung.databinding.OptOutViewBinding

/**
 * Implements the function type (View) -> FragmentMeetingBinding, so the object itself can be
 * passed wherever such a function is expected and called like one.
 */
internal object MeetingFragmentBinding2 : (View) -> FragmentMeetingBinding {
    /**
     * root must be the inflated top view of the meeting layout; each call walks that tree afresh,
     * so the returned binding reflects the views present at call time and nothing is cached
     * between calls.
     */
    override fun invoke(root: View): FragmentMeetingBinding {
        // Each lookup follows one pattern: take the ID, search the descendants of root with
        // ViewBindings.findChildViewById, and throw if nothing is found. For example, if this text
        // view is absent, the message is "Missing required view with ID: " followed by what
        // getResourceName returns, in the form package:id/consult_choice_error_text.
        val id = R.id.consult_choice_error_text
        // The elvis branch turns a null result into the exception, so every local that reaches the
        // binding constructor below is non-null without further checks.
        val consultChoiceErrorText = ViewBindings.findChildViewById<TextView>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        
        // Lookups run in alphabetical order of ID name, and since the first failure ends the call,
        // that order decides which missing view is reported when several are absent.
        val id2 = R.id.consulting_center_error_text
        val consultingCenterErrorText = ViewBindings.findChildViewById<TextView>(root, id2)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")
        
        val id3 = R.id.consulting_center_text
        val consultingCenterText = ViewBindings.findChildViewById<TextView>(root, id3)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id3)}")
        
        val id4 = R.id.consulting_center_title
        val consultingCenterTitle = ViewBindings.findChildViewById<TextView>(root, id4)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id4)}")
        
        // This view must exist even though no local holds it: a missing container still stops the
        // call with the same exception as any other missing view.
        val id5 = R.id.consulting_request_container
        ViewBindings.findChildViewById<ConstraintLayout>(root, id5)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id5)}")
        
        val id6 = R.id.contact_error_text
        val contactErrorText = ViewBindings.findChildViewById<TextView>(root, id6)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id6)}")
        
        val id7 = R.id.contact_title
        val contactTitle = ViewBindings.findChildViewById<TextView>(root, id7)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id7)}")
        
        val id8 = R.id.date_time_error_text
        val dateTimeErrorText = ViewBindings.findChildViewById<TextView>(root, id8)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id8)}")
        
        val id9 = R.id.datum_text
        val datumText = ViewBindings.findChildViewById<TextView>(root, id9)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id9)}")
        
        val id10 = R.id.datum_text_container
        val datumTextContainer = ViewBindings.findChildViewById<MaterialCardView>(root, id10)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id10)}")
        
        val id11 = R.id.datum_title
        val datumTitle = ViewBindings.findChildViewById<TextView>(root, id11)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id11)}")
        
        val id12 = R.id.detail_title_text
        ViewBindings.findChildViewById<TextView>(root, id12)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id12)}")
        
        val id13 = R.id.federal_state_text
        val federalStateText = ViewBindings.findChildViewById<TextView>(root, id13)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id13)}")
        
        val id14 = R.id.federal_state_title
        ViewBindings.findChildViewById<TextView>(root, id14)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id14)}")
        
        val id15 = R.id.filterLayout
        ViewBindings.findChildViewById<LinearLayout>(root, id15)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id15)}")
        
        val id16 = R.id.issue_title
        ViewBindings.findChildViewById<TextView>(root, id16)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id16)}")
        
        val id17 = R.id.meeting_data_policies_button
        val meetingDataPoliciesButton = ViewBindings.findChildViewById<MaterialButton>(root, id17)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id17)}")
        
        // The email field is found twice over, as the TextInputEditText holding the text and as
        // the TextInputLayout around it, and the phone field likewise; both kinds go into the
        // binding, where the text watcher reads input from one and sets errors on the other.
        val id18 = R.id.meeting_email_editText
        val meetingEmailEditText = ViewBindings.findChildViewById<TextInputEditText>(root, id18)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id18)}")
        
        val id19 = R.id.meeting_email_inputLayout
        val meetingEmailInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id19)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id19)}")
        
        val id20 = R.id.meeting_issue_edittext
        val meetingIssueEdittext = ViewBindings.findChildViewById<TextInputEditText>(root, id20)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id20)}")
        
        val id21 = R.id.meeting_issue_inputLayout
        val meetingIssueInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id21)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id21)}")
        
        val id22 = R.id.meeting_layout_consulting_center
        val meetingLayoutConsultingCenter = ViewBindings.findChildViewById<ConstraintLayout>(root, id22)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id22)}")
        
        val id23 = R.id.meeting_layout_date
        ViewBindings.findChildViewById<ConstraintLayout>(root, id23)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id23)}")
        
        val id24 = R.id.meeting_layout_email
        ViewBindings.findChildViewById<ConstraintLayout>(root, id24)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id24)}")
        
        val id25 = R.id.meeting_layout_federal_state
        val meetingLayoutFederalState = ViewBindings.findChildViewById<ConstraintLayout>(root, id25)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id25)}")
        
        val id26 = R.id.meeting_layout_issue
        ViewBindings.findChildViewById<ConstraintLayout>(root, id26)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id26)}")
        
        val id27 = R.id.meeting_layout_phone
        ViewBindings.findChildViewById<ConstraintLayout>(root, id27)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id27)}")
        
        val id28 = R.id.meeting_phone_editText
        val meetingPhoneEditText = ViewBindings.findChildViewById<TextInputEditText>(root, id28)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id28)}")
        
        val id29 = R.id.meeting_phone_inputLayout
        val meetingPhoneInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id29)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id29)}")
        
        val id30 = R.id.meeting_send_button
        val meetingSendButton = ViewBindings.findChildViewById<MaterialButton>(root, id30)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id30)}")
        
        val id31 = R.id.meeting_switch_email
        val meetingSwitchEmail = ViewBindings.findChildViewById<SwitchCompat>(root, id31)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id31)}")
        
        val id32 = R.id.meeting_switch_phone
        val meetingSwitchPhone = ViewBindings.findChildViewById<SwitchCompat>(root, id32)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id32)}")
        
        val id33 = R.id.request_support_title
        ViewBindings.findChildViewById<TextView>(root, id33)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id33)}")
        
        // The cast runs before the remaining lookups, so a root of any type other than
        // CoordinatorLayout fails here with a ClassCastException even when every later view
        // exists. This same instance later fills both the root argument and a second position in
        // the binding constructor.
        val coordinatorLayout = root as CoordinatorLayout
        val id34 = R.id.scrollView
        // The search still starts from root rather than from coordinatorLayout, but both names
        // refer to the same object.
        val scrollView = ViewBindings.findChildViewById<ScrollView>(root, id34)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id34)}")
        
        val id35 = R.id.select_consulting_center
        val selectConsultingCenter = ViewBindings.findChildViewById<MaterialCardView>(root, id35)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id35)}")
        
        val id36 = R.id.select_federal_state
        ViewBindings.findChildViewById<MaterialCardView>(root, id36)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id36)}")
        
        val id37 = R.id.switch_consulting_request_on_site
        val switchConsultingRequestOnSite = ViewBindings.findChildViewById<SwitchCompat>(root, id37)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id37)}")
        
        val id38 = R.id.switch_consulting_request_phone
        val switchConsultingRequestPhone = ViewBindings.findChildViewById<SwitchCompat>(root, id38)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id38)}")
        
        val id39 = R.id.switch_consulting_request_video
        val switchConsultingRequestVideo = ViewBindings.findChildViewById<SwitchCompat>(root, id39)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id39)}")
        
        val id40 = R.id.time_text_begin
        val timeTextBegin = ViewBindings.findChildViewById<TextView>(root, id40)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id40)}")
        
        val id41 = R.id.time_text_begin_container
        val timeTextBeginContainer = ViewBindings.findChildViewById<MaterialCardView>(root, id41)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id41)}")
        
        // Typed as plain View so the box can be searched for children before its own class is
        // asserted; if the box itself is missing, the exception names video_info_box and none of
        // its children are looked at.
        val id42 = R.id.video_info_box
        val videoInfoBoxRoot = ViewBindings.findChildViewById<View>(root, id42)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id42)}")
        
        // Views inside the included video info box are looked up relative to the box itself
        val infoIconId = R.id.info_icon
        // Because the search starts at videoInfoBoxRoot, an info_icon placed elsewhere in the
        // layout, outside the box, would not satisfy this check.
        ViewBindings.findChildViewById<ImageView>(videoInfoBoxRoot, infoIconId)
            ?: throw NullPointerException("Missing required view with ID: ${videoInfoBoxRoot.resources.getResourceName(infoIconId)}")
        
        val infoTextId = R.id.info_text
        ViewBindings.findChildViewById<TextView>(videoInfoBoxRoot, infoTextId)
            ?: throw NullPointerException("Missing required view with ID: ${videoInfoBoxRoot.resources.getResourceName(infoTextId)}")
        
        // A video_info_box that is not a MaterialCardView throws a ClassCastException here, only
        // after its two inner checks have passed.
        val videoInfoBoxCard = videoInfoBoxRoot as MaterialCardView
        val privacyButtonId = R.id.video_privacy_button
        // Both buttons are looked up inside the card, so buttons with the same IDs elsewhere in
        // the tree are not picked up; these two and the card are the only views handed to
        // OptOutViewBinding.
        val privacyButton = ViewBindings.findChildViewById<MaterialButton>(videoInfoBoxRoot, privacyButtonId)
            ?: throw NullPointerException("Missing required view with ID: ${videoInfoBoxRoot.resources.getResourceName(privacyButtonId)}")
        
        val technicalInfoButtonId = R.id.video_technical_info_button
        val technicalInfoButton = ViewBindings.findChildViewById<MaterialButton>(videoInfoBoxRoot, technicalInfoButtonId)
            ?: throw NullPointerException("Missing required view with ID: ${videoInfoBoxRoot.resources.getResourceName(technicalInfoButtonId)}")
        
        // The nested binding is built only after every lookup inside the box has succeeded, so it
        // never receives a missing view.
        val optOutViewBinding = OptOutViewBinding(videoInfoBoxCard, privacyButton, technicalInfoButton, 2)
        // Arguments are positional and must follow the constructor's parameter order exactly;
        // swapping two views of the same type, such as two TextViews, would still compile but bind
        // the wrong views.
        return FragmentMeetingBinding(coordinatorLayout, consultChoiceErrorText, consultingCenterErrorText, consultingCenterText, consultingCenterTitle, contactErrorText, contactTitle, dateTimeErrorText, datumText, datumTextContainer, datumTitle, federalStateText, meetingDataPoliciesButton, meetingEmailEditText, meetingEmailInputLayout, meetingIssueEdittext, meetingIssueInputLayout, meetingLayoutConsultingCenter, meetingLayoutFederalState, meetingPhoneEditText, meetingPhoneInputLayout, meetingSendButton, meetingSwitchEmail, meetingSwitchPhone, coordinatorLayout, scrollView, selectConsultingCenter, switchConsultingRequestOnSite, switchConsultingRequestPhone, switchConsultingRequestVideo, timeTextBegin, timeTextBeginContainer, optOutViewBinding)
    }
}
