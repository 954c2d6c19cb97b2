/*
 * Small Context, View and Fragment helpers. One checks connectivity through the deprecated
 * activeNetworkInfo, and one hides the soft keyboard through the window token.
 */
package de.sydevik.teilhabeberatung.util

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment

/** True while the active network is connected. */
@Suppress("DEPRECATION")
fun Context.verifyAvailableNetwork(): Boolean =
    getSystemService<ConnectivityManager>()?.activeNetworkInfo?.isConnected == true

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.verifyAvailableNetwork(): Boolean = requireContext().verifyAvailableNetwork()

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Does nothing while the fragment has no view, because view is null then.
 */
fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
