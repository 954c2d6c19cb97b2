/*
 * A lifecycle observer whose classId picks one of six behaviours, with the single constructor
 * argument cast to a different type in each branch. Branch 0 releases a lazy ExoPlayer on
 * ON_DESTROY. Branches 1 and 4 require ON_CREATE as the next event, unregister themselves, then
 * restore saved state. Branch 2 reads an activity's viewModelStore and unregisters, and branch 3
 * takes a GeneratedAdapter array. Any other id nulls two inflater fields of a Hilt
 * FragmentContextWrapper on ON_DESTROY. If the argument's type does not match the id, a
 * ClassCastException is thrown when an event arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.zenvatix.axp.log
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Despite its name, exoPlayer holds whatever object the chosen branch needs, so classId and that
 * object's type must be set together.
 */
class VideoPlayerObserver(val exoPlayer: Any, val classId: Int) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (classId) {
            0 -> {
                log("[Video] Got lifecycle event $event")
                // Only ON_DESTROY leads to a release. Reading value initializes the lazy if it was
                // not yet, and a null result skips the release.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (exoPlayer as Lazy<ExoPlayer?>).value?.release()
                }
            }
            1 -> {
                val registryOwner = exoPlayer as SavedStateRegistryOwner
                // Any event other than ON_CREATE throws before the observer is removed. Otherwise
                // the observer unregisters, so the restore runs once.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                owner.lifecycle.removeObserver(this)
                // The restored bundle can be consumed once. Null means nothing was saved under
                // this key, and the branch ends.
                val bundle = registryOwner.savedStateRegistry
                    .consumeRestoredStateForKey("androidx.savedstate.Restarter")
                if (bundle != null) {
                    val classes = bundle.getStringArrayList("classes_to_restore")
                        ?: throw IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"")
                    // Each class name is loaded without being initialized and must subclass
                    // AutoRecreated and have a no-argument constructor. Every failure is rethrown
                    // with the class name.
                    for (className in classes) {
                        val cls = try {
                            Class.forName(className, false, VideoPlayerObserver::class.java.classLoader)
                                .asSubclass(SavedStateRegistry.AutoRecreated::class.java)
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Class $className wasn't found", e)
                        }
                        val constructor = try {
                            cls.getDeclaredConstructor()
                        } catch (e: NoSuchMethodException) {
                            throw IllegalStateException("Class " + cls.simpleName
                                    + " must have default constructor in order to be automatically recreated", e)
                        }
                        // This lets a private no-argument constructor be called.
                        constructor.isAccessible = true
                        try {
                            constructor.newInstance() as SavedStateRegistry.AutoRecreated
                        } catch (e: Exception) {
                            throw RuntimeException("Failed to instantiate $className", e)
                        }
                        // Inside the loop, the registry owner must also be a ViewModelStoreOwner,
                        // or this throws.
                        if (registryOwner !is ViewModelStoreOwner) {
                            throw IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner")
                        }
                        val viewModelStore = registryOwner.viewModelStore
                        val savedStateRegistry = registryOwner.savedStateRegistry
                        // Every stored ViewModel gets a saved-state handle attached if needed,
                        // bound to the owner's lifecycle.
                        for (key in viewModelStore.keys()) {
                            val model = viewModelStore[key]!!
                            LegacySavedStateHandleController.attachHandleIfNeeded(model, savedStateRegistry, registryOwner.lifecycle)
                        }
                        // The OnRecreation hook is registered only when the store holds at least
                        // one ViewModel.
                        if (viewModelStore.keys().isNotEmpty()) {
                            savedStateRegistry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
                        }
                    }
                }
            }
            2 -> {
                val activity = exoPlayer as ComponentActivity
                activity.viewModelStore
                // The observer removes itself on the first event it sees, whatever that event is.
                activity.lifecycle.removeObserver(this)
            }
            3 -> {
                HashMap<Any, Any>()
                val adapters = exoPlayer as Array<GeneratedAdapter>
                // With an empty array, this branch has no effect.
                if (adapters.isNotEmpty()) {
                    adapters[0]
                    throw NullPointerException()
                }
                if (adapters.isNotEmpty()) {
                    adapters[0]
                    throw NullPointerException()
                }
            }
            4 -> {
                // This follows the same one-shot pattern as branch 1, but it throws
                // IllegalStateException naming the event that arrived.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                owner.lifecycle.removeObserver(this)
                (exoPlayer as SavedStateHandlesProvider).performRestore()
            }
            else -> {
                // Events other than ON_DESTROY are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val wrapper = exoPlayer as ViewComponentManager.FragmentContextWrapper
                    // The wrapper's fields are private to Hilt, so they are cleared through reflection.
                    for (field in arrayOf("baseInflater", "inflater")) {
                        // getDeclaredField looks only at the wrapper's own runtime class, so a
                        // subclass without these fields would throw NoSuchFieldException.
                        wrapper.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(wrapper, null)
                    }
                }
            }
        }
    }
}
