package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.sydevik.teilhabeberatung.ui.FilterButton;
import de.sydevik.teilhabeberatung.ui.map.FilterChipBar;

/**
 * The layout in which the map is displayed.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Included layouts use shared binding classes: bottomSheetMap uses ListHeaderBinding,
   * consultingListSearch uses OptOutViewBinding, and searchBarMap uses VideoviewLayoutBinding. Use
   * their getRoot for the view itself.
   */
  @NonNull public final ListHeaderBinding bottomSheetMap;

  @NonNull public final MaterialButton buttonActivateMap;

  @NonNull public final OptOutViewBinding consultingListSearch;

  @NonNull public final TextView dataPrivacyButton;

  @NonNull public final FloatingActionButton fabMyLocation;

  @NonNull public final FilterButton filterButton;

  @NonNull public final FilterChipBar filterChipBar;

  /**
   * map is only the container view. The content placed inside it is not reachable through this
   * binding.
   */
  @NonNull public final FragmentContainerView map;

  @NonNull public final ScrollView mapDisabledInfo;

  @NonNull public final RelativeLayout progressLayout;

  @NonNull public final VideoviewLayoutBinding searchBarMap;

  /**
   * Stores the twelve references unchanged. No view is looked up or checked here.
   */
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

}
