/*
 * Holds the views of one of several layouts, chosen by classId; getRoot casts the shared root to
 * the type that layout uses.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class OptOutViewBinding implements ViewBinding {
    // Selects which of the merged layouts this binding represents.
    public final int classId;
    public final ViewGroup rootView;
    public final TextView optOutSwitch;
    public final View view3;


    public OptOutViewBinding(ViewGroup viewGroup, TextView textView, View view, int classId) {
        this.classId = classId;
        this.rootView = viewGroup;
        this.optOutSwitch = textView;
        this.view3 = view;
    }


    @Override
    public final View getRoot() {
        // classId 0 and 1 both return a LinearLayout root, and any other value expects a
        // MaterialCardView; a root of a different type throws ClassCastException here.
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (MaterialCardView) this.rootView;
        }
    }
}
