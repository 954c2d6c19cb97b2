package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

/**
 * The ListView is the root, so the more list is the layout's top-level view.
 */
public final class FragmentMoreBinding implements ViewBinding {
    public final ListView moreList;
    public final TextView versionInFormation;

    public FragmentMoreBinding(ListView moreList, TextView versionInFormation) {
        this.moreList = moreList;
        this.versionInFormation = versionInFormation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ListView getRoot() {
        return this.moreList;
    }

    public static FragmentMoreBinding bind(View rootView) {
        int id = R.id.more_list;
        ListView moreList = ViewBindings.findChildViewById(rootView, id);
        if (moreList != null) {
            id = R.id.version_in_formation;
            TextView versionInFormation = ViewBindings.findChildViewById(rootView, id);
            if (versionInFormation != null) {
                return new FragmentMoreBinding(moreList, versionInFormation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
