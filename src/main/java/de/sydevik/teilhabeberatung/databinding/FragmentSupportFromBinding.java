/*
 * Typed holder for a support form screen: a search field with two image buttons, a ListView of
 * entries and a TextView for the empty state, under a LinearLayout root. No bind method exists, so
 * the caller passes every view.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSupportFromBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btSearchSupport;
    public final EditText etSearch;
    public final TextView listEmpty;
    public final ImageButton searchBtnEnd;
    public final ListView supportListView;

    /**
     * Both ImageButton parameters share a type, so swapping btSearchSupport and searchBtnEnd
     * compiles without complaint.
     */
    public FragmentSupportFromBinding(LinearLayout rootView, ImageButton btSearchSupport, EditText etSearch, TextView listEmpty, ImageButton searchBtnEnd, ListView supportListView) {
        this.rootView = rootView;
        this.btSearchSupport = btSearchSupport;
        this.etSearch = etSearch;
        this.listEmpty = listEmpty;
        this.searchBtnEnd = searchBtnEnd;
        this.supportListView = supportListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
