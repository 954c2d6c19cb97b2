@file:JvmName("RxKt")

package de.sydevik.teilhabeberatung.util

import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

/**
 * Clears the disposables whenever the fragment's view is destroyed.
 */
fun CompositeDisposable.clearInFragmentView(fragment: Fragment): CompositeDisposable = apply {
    fragment.viewLifecycleOwnerLiveData.observeForever(
        ClearOnViewDestroyObserver(fragment, this)
    )
}
