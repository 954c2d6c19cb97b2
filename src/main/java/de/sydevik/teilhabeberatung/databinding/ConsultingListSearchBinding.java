/*
 * Holds typed references to a search result layout: a LinearLayout root, a TextView that describes
 * the results and the RecyclerView that lists them. There is no bind method, so the caller
 * supplies all three views.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConsultingListSearchBinding implements ViewBinding {
    public final TextView resultDescriptionText;
    public final LinearLayout rootView;
    public final RecyclerView searchList;

    public ConsultingListSearchBinding(LinearLayout rootView, TextView resultDescriptionText, RecyclerView searchList) {
        this.rootView = rootView;
        this.resultDescriptionText = resultDescriptionText;
        this.searchList = searchList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
