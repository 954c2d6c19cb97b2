package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A list item for displaying search results.
 */
public final class ListItemBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout. The two TextViews share a type, so their constructor
   * order matters.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView searchResultSubtitle;

  @NonNull public final TextView searchResultTitle;

  /**
   * view2 is bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull public final View view2;

  public ListItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout,
      @NonNull TextView searchResultSubtitle,
      @NonNull TextView searchResultTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.searchResultSubtitle = searchResultSubtitle;
    this.searchResultTitle = searchResultTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
