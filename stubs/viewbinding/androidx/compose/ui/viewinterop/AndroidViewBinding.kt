package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Stand-in for ui-viewbinding's AndroidViewBinding (not served by Maven Central): inflates the
 * binding once, runs [update] on it and, when the view leaves the composition, removes the
 * fragments of its FragmentContainerViews so that they can be inflated again.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val localView = LocalView.current
    val holder = remember { BindingHolder<T>() }
    AndroidView(
        factory = { context ->
            factory(LayoutInflater.from(context), FrameLayout(context), false).also { holder.binding = it }.root
        },
        modifier = modifier,
        onRelease = { root -> removeFragments(root, FragmentManager.findFragmentManager(localView)) },
        update = { holder.binding?.update() },
    )
}

private class BindingHolder<T : ViewBinding> {
    var binding: T? = null
}

private fun removeFragments(view: View, fragmentManager: FragmentManager) {
    if (view is FragmentContainerView) {
        fragmentManager.findFragmentById(view.id)?.let {
            fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) removeFragments(view.getChildAt(i), fragmentManager)
    }
}
