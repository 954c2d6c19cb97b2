/*
 * Inflates the fragment_container layout by hand and wraps its CoordinatorLayout root and
 * map_container view in a FragmentContainerBinding, following the shape of a generated
 * view-binding inflate.
 */
package de.sydevik.teilhabeberatung.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentContainerBinding

fun inflateMapTab(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): FragmentContainerBinding {
    // Inflating with attach false returns the layout root itself; it is added to the parent below
    // only on request, and a null parent then throws.
    val root = inflater.inflate(R.layout.fragment_container, parent, false)
    if (attachToParent) {
        parent!!.addView(root)
    }
    val nullable = root.let {
        ViewBindings.findChildViewById<FragmentContainerView>(it, R.id.map_container)
    }
    // A missing map_container throws NullPointerException naming the resource, and a root that is
    // not a CoordinatorLayout makes the cast throw ClassCastException.
    return nullable?.let {
        FragmentContainerBinding((root as CoordinatorLayout), it)
    } ?: throw NullPointerException(
        "Missing required view with ID: ".plus(
            root.getResources().getResourceName(R.id.map_container)
        )
    )
}
