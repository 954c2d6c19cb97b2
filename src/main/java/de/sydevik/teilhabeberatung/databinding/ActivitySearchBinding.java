/*
 * Binds the activity_search layout to its LinearLayout root. inflate builds the tree without a
 * parent and passes it to bind. bind looks up five required children in a fixed order inside a
 * labelled block. The first child not found leaves its id in id and breaks out to a
 * NullPointerException naming that resource; otherwise the constructor receives all six views.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.sydevik.teilhabeberatung.R;

/**
 * Container for a tool bar, a search field and the RecyclerView for the result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageButton btClear;

  @NonNull public final EditText etSearch;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView selectDataRecyclerview;

  @NonNull public final MaterialToolbar toolbar;

  public ActivitySearchBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton btClear,
      @NonNull EditText etSearch,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView selectDataRecyclerview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.selectDataRecyclerview = selectDataRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search, null, false));
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found. For example,
    // if bt_clear exists but et_search does not, the block breaks with id equal to R.id.et_search,
    // and the message ends with a name of the form package:id/et_search. Later views are never
    // looked up, so only the first gap is reported.
    int id;
    missingId: {
      id = R.id.bt_clear;
      ImageButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_data_recyclerview;
      RecyclerView selectDataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectDataRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, btClear, etSearch, progressBar, selectDataRecyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
