/*
 * Pairs a mutable reference to a location-source Job with its MapFragment.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ZoomingLocationState(val locationSourceJob: Ref.ObjectRef<Job?>, val fragment: MapFragment)
