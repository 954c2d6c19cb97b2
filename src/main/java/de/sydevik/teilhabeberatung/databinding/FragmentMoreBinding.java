/*
 * Binds the more screen by finding its list and text view under the given root and keeping typed
 * references to them. bind looks up both children in order, then casts the root itself.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.sydevik.teilhabeberatung.R;

/**
 * The root is the layout's LinearLayout, which holds the more list and the version text.
 */
public final class FragmentMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ListView moreList;
    public final TextView versionInFormation;

    public FragmentMoreBinding(LinearLayout rootView, ListView moreList, TextView versionInFormation) {
        this.rootView = rootView;
        this.moreList = moreList;
        this.versionInFormation = versionInFormation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * id tracks the child being sought, so a missing more_list is reported before
     * version_in_formation is ever checked.
     */
    public static FragmentMoreBinding bind(View rootView) {
        int id = R.id.more_list;
        ListView moreList = ViewBindings.findChildViewById(rootView, id);
        if (moreList != null) {
            id = R.id.version_in_formation;
            TextView versionInFormation = ViewBindings.findChildViewById(rootView, id);
            if (versionInFormation != null) {
                // A root that is not a LinearLayout throws ClassCastException here.
                return new FragmentMoreBinding((LinearLayout) rootView, moreList, versionInFormation);
            }
        }
        // Reached only when a lookup returns null; the message names the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
