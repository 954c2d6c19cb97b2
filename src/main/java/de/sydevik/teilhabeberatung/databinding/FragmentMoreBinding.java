package de.sydevik.teilhabeberatung.databinding;

import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The ListView is the root, so the more list is the layout's top-level view.
 */
public final class FragmentMoreBinding implements ViewBinding {
    public final ListView moreList;
    public final TextView versionInFormation;

    public FragmentMoreBinding(ListView moreList2, TextView versionInFormation2) {
        this.moreList = moreList2;
        this.versionInFormation = versionInFormation2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ListView getRoot() {
        return this.moreList;
    }
}
