/*
 * Binds the list_item layout, a ConstraintLayout root with a title, a subtitle and a plain View
 * named view2. inflate creates the tree against an optional parent, attaches it by hand when asked
 * and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

/**
 * A list item for displaying search results.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView searchResultSubtitle;

  @NonNull public final TextView searchResultTitle;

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

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. When
    // attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.search_result_subtitle;
      TextView searchResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSubtitle == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      // view2 is required just like the TextViews, but it is typed only as View, so any widget
      // with that id satisfies it.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, layout, searchResultSubtitle,
          searchResultTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
