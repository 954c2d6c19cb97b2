/*
 * Drives a StateSavingWebView from a Lifecycle owner's events, with classId choosing the
 * behaviour; only pause, resume and destroy act, and the other callbacks do nothing for every id.
 * The attachToLifecycle extension registers the observer with id 0.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewClientCompat

/**
 * classId 0 ties the web view's own lifecycle to the owner; other ids only reset the
 * WebViewClient when the owner is destroyed.
 */
class WebViewAttachToLifecycleObserver(
    private val view: StateSavingWebView,
    val classId: Int
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (classId) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    /**
     * Only id 0 pauses the web view when the owner pauses.
     */
    override fun onPause(owner: LifecycleOwner) {
        when (classId) {
            0 -> view.onPause()
            1 -> {}
            else -> {}
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (classId) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (classId) {
            // Child views are removed before destroy, after which the view must not be used again.
            0 -> {
                view.removeAllViews()
                view.destroy()
            }
            1 -> {
                // Ids other than 0 leave the view alive and swap in a fresh WebViewClientCompat,
                // which drops the owner's previous client.
                view.webViewClient = WebViewClientCompat()
            }
            else -> {
                view.webViewClient = WebViewClientCompat()
            }
        }
    }


    override fun onStart(owner: LifecycleOwner) {
        when (classId) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    /**
     * Only id 0 resumes the web view, matching the pause above.
     */
    override fun onResume(owner: LifecycleOwner) {
        when (classId) {
            0 -> view.onResume()
            1 -> {}
            else -> {}
        }
    }
}

/** Pauses, resumes and finally destroys the web view with lifecycle. */
fun StateSavingWebView.attachToLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(WebViewAttachToLifecycleObserver(this, 0))
}
