/*
 * Binds a view tree whose CoordinatorLayout root holds a bottom sheet, a search result list, a
 * search bar, the map container and several controls. bind resolves each required view in a fixed
 * order inside a labelled block, wraps three nested blocks in their own binding types and passes
 * everything to the constructor. The first lookup that returns null ends in a NullPointerException
 * naming its id. The bottom sheet content is handed to ConsultingCenterContentBinding.bind, which
 * can throw its own error for ids within that sheet.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.sydevik.teilhabeberatung.R;
import de.sydevik.teilhabeberatung.ui.FilterButton;
import de.sydevik.teilhabeberatung.ui.map.FilterChipBar;

/**
 * The layout in which the map is displayed.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * A ListHeaderBinding with classId 0 whose sectionHeaderTitleTv holds a
   * ConsultingCenterContentBinding rather than a view.
   */
  @NonNull public final ListHeaderBinding bottomSheetMap;

  @NonNull public final MaterialButton buttonActivateMap;

  /**
   * Wraps consulting_list_search together with its result_description_text and search_list
   * children.
   */
  @NonNull public final OptOutViewBinding consultingListSearch;

  @NonNull public final TextView dataPrivacyButton;

  @NonNull public final FloatingActionButton fabMyLocation;

  @NonNull public final FilterButton filterButton;

  @NonNull public final FilterChipBar filterChipBar;

  @NonNull public final FragmentContainerView map;

  @NonNull public final ScrollView mapDisabledInfo;

  @NonNull public final RelativeLayout progressLayout;

  /**
   * Wraps search_bar_map with its back button, loading progress, card, mic button and text field.
   */
  @NonNull public final VideoviewLayoutBinding searchBarMap;

  public FragmentMapBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ListHeaderBinding bottomSheetMap,
      @NonNull MaterialButton buttonActivateMap,
      @NonNull OptOutViewBinding consultingListSearch,
      @NonNull TextView dataPrivacyButton,
      @NonNull FloatingActionButton fabMyLocation,
      @NonNull FilterButton filterButton,
      @NonNull FilterChipBar filterChipBar,
      @NonNull FragmentContainerView map,
      @NonNull ScrollView mapDisabledInfo,
      @NonNull RelativeLayout progressLayout,
      @NonNull VideoviewLayoutBinding searchBarMap) {
    this.rootView = rootView;
    this.bottomSheetMap = bottomSheetMap;
    this.buttonActivateMap = buttonActivateMap;
    this.consultingListSearch = consultingListSearch;
    this.dataPrivacyButton = dataPrivacyButton;
    this.fabMyLocation = fabMyLocation;
    this.filterButton = filterButton;
    this.filterChipBar = filterChipBar;
    this.map = map;
    this.mapDisabledInfo = mapDisabledInfo;
    this.progressLayout = progressLayout;
    this.searchBarMap = searchBarMap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a CoordinatorLayout, and bottom_sheet_map, consulting_list_search and
   * search_bar_map to be LinearLayouts. Otherwise a cast fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_map;
      View bottomSheetMap = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMap == null) {
        break missingId;
      }
      id = R.id.consulting_center_content;
      // consulting_center_content is searched inside the bottom sheet only, not from the root.
      View consultingCenterContent = ViewBindings.findChildViewById(bottomSheetMap, id);
      if (consultingCenterContent == null) {
        break missingId;
      }
      // Built before the later lookups run; if any of them fails, this binding is dropped along
      // with the exception. ConsultingCenterContentBinding.bind runs here as well, so a gap in the
      // sheet surfaces before button_activate_map is checked.
      ListHeaderBinding binding_bottomSheetMap = new ListHeaderBinding((LinearLayout) bottomSheetMap,
          ConsultingCenterContentBinding.bind(consultingCenterContent), 0);
      id = R.id.button_activate_map;
      MaterialButton buttonActivateMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivateMap == null) {
        break missingId;
      }
      id = R.id.consulting_list_search;
      View consultingListSearch = ViewBindings.findChildViewById(rootView, id);
      if (consultingListSearch == null) {
        break missingId;
      }
      id = R.id.result_description_text;
      // Both list children are required and are searched below consultingListSearch; a miss
      // reports result_description_text or search_list as the absent id.
      TextView resultDescriptionText = ViewBindings.findChildViewById(consultingListSearch, id);
      if (resultDescriptionText == null) {
        break missingId;
      }
      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(consultingListSearch, id);
      if (searchList == null) {
        break missingId;
      }
      OptOutViewBinding binding_consultingListSearch = new OptOutViewBinding(
          (LinearLayout) consultingListSearch, resultDescriptionText, searchList, 0);
      id = R.id.data_privacy_button;
      TextView dataPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (dataPrivacyButton == null) {
        break missingId;
      }
      id = R.id.fab_my_location;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }
      id = R.id.filter_button;
      FilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }
      id = R.id.filter_chip_bar;
      FilterChipBar filterChipBar = ViewBindings.findChildViewById(rootView, id);
      if (filterChipBar == null) {
        break missingId;
      }
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      id = R.id.map_disabled_info;
      ScrollView mapDisabledInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapDisabledInfo == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.search_bar_map;
      View searchBarMap = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMap == null) {
        break missingId;
      }
      // These five children are found with View.findViewById, which searches searchBarMap itself
      // as well as its descendants. Each result is cast to the type the constructor expects.
      VideoviewLayoutBinding binding_searchBarMap = new VideoviewLayoutBinding((LinearLayout) searchBarMap,
          (ImageButton) searchBarMap.findViewById(R.id.search_back_button),
          (ProgressBar) searchBarMap.findViewById(R.id.search_loading_progress),
          (MaterialCardView) searchBarMap.findViewById(R.id.search_map_card),
          (ImageButton) searchBarMap.findViewById(R.id.search_mic_button),
          (EditText) searchBarMap.findViewById(R.id.search_text));
      // The argument order follows the constructor: the three wrapped bindings go in the second,
      // fourth and last positions.
      return new FragmentMapBinding((CoordinatorLayout) rootView, binding_bottomSheetMap,
          buttonActivateMap, binding_consultingListSearch, dataPrivacyButton, fabMyLocation,
          filterButton, filterChipBar, map, mapDisabledInfo, progressLayout, binding_searchBarMap);
    }
    // id still holds the last id assigned, so a break at search_bar_map, for example, produces a
    // message ending in id/search_bar_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
