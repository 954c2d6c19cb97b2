package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Container for a tool bar, a search field and the RecyclerView for the result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Every field is final and set once in the constructor, so a binding never changes which views
   * it points to. Other views need a new instance.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageButton btClear;

  @NonNull public final EditText etSearch;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView selectDataRecyclerview;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * Takes views that were already looked up. This class does no lookup itself and keeps the
   * references as given.
   */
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

}
