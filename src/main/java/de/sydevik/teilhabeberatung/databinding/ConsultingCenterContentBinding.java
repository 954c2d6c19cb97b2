/*
 * Binds the consulting_center_content layout: a LinearLayout root with a header, a title, a
 * navigation icon, six MaterialButtons, three data LinearLayouts and a NestedScrollView. inflate
 * creates the tree without a parent, and bind resolves each child by id in a fixed order. A
 * missing child stops bind with a NullPointerException that names the first absent id.
 * FragmentMapBinding also calls bind on this layout when it finds it inside bottom_sheet_map.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.sydevik.teilhabeberatung.R;

public final class ConsultingCenterContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView bottomSheetNavigationIcon;

  @NonNull public final MaterialButton bsheetButtonAppointment;

  @NonNull public final MaterialButton bsheetButtonCall;

  @NonNull public final MaterialButton bsheetButtonFeedback;

  @NonNull public final MaterialButton bsheetButtonRouting;

  @NonNull public final MaterialButton bsheetButtonShare;

  @NonNull public final MaterialButton bsheetButtonWebsite;

  @NonNull public final LinearLayout bsheetCenterDataConsulter;

  @NonNull public final LinearLayout bsheetCenterDataMain;

  @NonNull public final LinearLayout bsheetCenterDataMainFocus;

  @NonNull public final LinearLayout bsheetHeader;

  @NonNull public final NestedScrollView bsheetNestedScrollView;

  @NonNull public final TextView bsheetTitle;

  public ConsultingCenterContentBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView bottomSheetNavigationIcon,
      @NonNull MaterialButton bsheetButtonAppointment,
      @NonNull MaterialButton bsheetButtonCall,
      @NonNull MaterialButton bsheetButtonFeedback,
      @NonNull MaterialButton bsheetButtonRouting,
      @NonNull MaterialButton bsheetButtonShare,
      @NonNull MaterialButton bsheetButtonWebsite,
      @NonNull LinearLayout bsheetCenterDataConsulter,
      @NonNull LinearLayout bsheetCenterDataMain,
      @NonNull LinearLayout bsheetCenterDataMainFocus,
      @NonNull LinearLayout bsheetHeader,
      @NonNull NestedScrollView bsheetNestedScrollView,
      @NonNull TextView bsheetTitle) {
    this.rootView = rootView;
    this.bottomSheetNavigationIcon = bottomSheetNavigationIcon;
    this.bsheetButtonAppointment = bsheetButtonAppointment;
    this.bsheetButtonCall = bsheetButtonCall;
    this.bsheetButtonFeedback = bsheetButtonFeedback;
    this.bsheetButtonRouting = bsheetButtonRouting;
    this.bsheetButtonShare = bsheetButtonShare;
    this.bsheetButtonWebsite = bsheetButtonWebsite;
    this.bsheetCenterDataConsulter = bsheetCenterDataConsulter;
    this.bsheetCenterDataMain = bsheetCenterDataMain;
    this.bsheetCenterDataMainFocus = bsheetCenterDataMainFocus;
    this.bsheetHeader = bsheetHeader;
    this.bsheetNestedScrollView = bsheetNestedScrollView;
    this.bsheetTitle = bsheetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultingCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and its layout_ attributes from XML do not
    // become LayoutParams until a container adopts it.
    return bind(inflater.inflate(R.layout.consulting_center_content, null, false));
  }

  @NonNull
  public static ConsultingCenterContentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      // The lookups run from top to bottom and stop at the first missing view. For example, if
      // both bsheet_button_call and bsheet_title are absent, only bsheet_button_call is reported,
      // because the block breaks there and bsheet_title is never searched.
      id = R.id.bottom_sheet_navigation_icon;
      // findChildViewById only searches the children of rootView and their descendants. A root
      // that itself carries one of these ids does not satisfy the lookup, and a root that is not a
      // ViewGroup yields null for every id.
      ImageView bottomSheetNavigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationIcon == null) {
        break missingId;
      }

      id = R.id.bsheet_button_appointment;
      MaterialButton bsheetButtonAppointment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonAppointment == null) {
        break missingId;
      }

      id = R.id.bsheet_button_call;
      MaterialButton bsheetButtonCall = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonCall == null) {
        break missingId;
      }

      id = R.id.bsheet_button_feedback;
      MaterialButton bsheetButtonFeedback = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonFeedback == null) {
        break missingId;
      }

      id = R.id.bsheet_button_routing;
      MaterialButton bsheetButtonRouting = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonRouting == null) {
        break missingId;
      }

      id = R.id.bsheet_button_share;
      MaterialButton bsheetButtonShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonShare == null) {
        break missingId;
      }

      id = R.id.bsheet_button_website;
      MaterialButton bsheetButtonWebsite = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bsheetButtonWebsite == null) {
        break missingId;
      }

      id = R.id.bsheet_center_data_consulter;
      LinearLayout bsheetCenterDataConsulter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bsheetCenterDataConsulter == null) {
        break missingId;
      }

      id = R.id.bsheet_center_data_main;
      LinearLayout bsheetCenterDataMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bsheetCenterDataMain == null) {
        break missingId;
      }

      id = R.id.bsheet_center_data_main_focus;
      LinearLayout bsheetCenterDataMainFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bsheetCenterDataMainFocus == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.bsheet_details;
      // A miss here reports bsheet_details, so taking that view out of the layout makes bind fail
      // even though no field refers to it.
      LinearLayout bsheetDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bsheetDetails == null) {
        break missingId;
      }

      id = R.id.bsheet_header;
      LinearLayout bsheetHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bsheetHeader == null) {
        break missingId;
      }

      id = R.id.bsheet_nestedScrollView;
      NestedScrollView bsheetNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bsheetNestedScrollView == null) {
        break missingId;
      }

      id = R.id.bsheet_title;
      TextView bsheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bsheetTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several arguments share the
      // type MaterialButton or LinearLayout, so a swap would compile and bind the wrong view
      // without error. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ConsultingCenterContentBinding((LinearLayout) rootView, bottomSheetNavigationIcon,
          bsheetButtonAppointment, bsheetButtonCall, bsheetButtonFeedback, bsheetButtonRouting,
          bsheetButtonShare, bsheetButtonWebsite, bsheetCenterDataConsulter, bsheetCenterDataMain,
          bsheetCenterDataMainFocus, bsheetHeader, bsheetNestedScrollView,
          bsheetTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
