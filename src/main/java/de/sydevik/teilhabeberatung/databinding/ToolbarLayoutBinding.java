package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.sydevik.teilhabeberatung.R;

/**
 * Binding whose only bound view, the toolbar, is also its root.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(MaterialToolbar toolbar2) {
        this.toolbar = toolbar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialToolbar getRoot() {
        return this.toolbar;
    }

    /**
     * Looks up R.id.toolbar below the given view. It throws rather than returning null when the
     * toolbar is missing.
     */
    public static ToolbarLayoutBinding bind(View rootView2) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar2 = (MaterialToolbar) ViewBindings.findChildViewById(rootView2, id);
        if (toolbar2 != null) {
            // the root view is required to be a LinearLayout
            LinearLayout layout = (LinearLayout) rootView2;
            return new ToolbarLayoutBinding(toolbar2);
        }
        // The message carries the resource name in the form package:id/toolbar, which identifies
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
