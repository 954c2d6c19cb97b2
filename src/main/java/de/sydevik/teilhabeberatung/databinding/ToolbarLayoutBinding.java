package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.sydevik.teilhabeberatung.R;

/**
 * Binding whose only bound view is the toolbar; its root is the LinearLayout that holds it.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(LinearLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up R.id.toolbar below the given view. It throws rather than returning null when the
     * toolbar is missing.
     */
    public static ToolbarLayoutBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // the root view is required to be a LinearLayout
            LinearLayout layout = (LinearLayout) rootView;
            return new ToolbarLayoutBinding(layout, toolbar);
        }
        // The message carries the resource name in the form package:id/toolbar, which identifies
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
