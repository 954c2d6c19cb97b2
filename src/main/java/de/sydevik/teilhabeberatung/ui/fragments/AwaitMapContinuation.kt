/*
 * Holds a cancellable continuation that resumes with a GoogleMap or null.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import com.google.android.gms.maps.GoogleMap

import kotlinx.coroutines.CancellableContinuation

class AwaitMapContinuation(val continuation: CancellableContinuation<GoogleMap?>)
