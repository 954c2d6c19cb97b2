/*
 * Wraps an included bottom sheet layout: a LinearLayout root holding the consulting center
 * content, kept as its own nested binding so its views are reached through
 * consultingCenterContent.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeBottomSheetMapBinding implements ViewBinding {

    public final ConsultingCenterContentBinding consultingCenterContent;
    public final LinearLayout rootView;

    public IncludeBottomSheetMapBinding(LinearLayout linearLayout, ConsultingCenterContentBinding consultingCenterContentBinding) {
        this.rootView = linearLayout;
        this.consultingCenterContent = consultingCenterContentBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
