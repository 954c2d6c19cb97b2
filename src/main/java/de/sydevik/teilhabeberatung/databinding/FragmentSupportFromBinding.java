package de.sydevik.teilhabeberatung.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the support search form: the search field, two search buttons, the result list and an
 * empty-list text.
 */
public final class FragmentSupportFromBinding implements ViewBinding {
    public final ImageButton btSearchSupport;
    public final EditText etSearch;
    public final TextView listEmpty;
    public final ImageButton searchBtnEnd;
    public final ListView supportListView;

    public FragmentSupportFromBinding(ImageButton btSearchSupport2, EditText etSearch2, TextView listEmpty2, ImageButton searchBtnEnd2, ListView supportListView2) {
        this.btSearchSupport = btSearchSupport2;
        this.etSearch = etSearch2;
        this.listEmpty = listEmpty2;
        this.searchBtnEnd = searchBtnEnd2;
        this.supportListView = supportListView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageButton getRoot() {
        return this.btSearchSupport;
    }
}
