/*
 * Undoes, when a disposable effect leaves composition, one registration chosen by classId, with
 * activity and listener cast to whatever that case needs. Most cases remove a listener, observer,
 * annotator or animation from the owner holding it. Case 6 instead adds the key to
 * previouslyComposedKeys, and the final case marks the transition of every back stack entry in the
 * state as complete. A cast that does not match the classId throws a ClassCastException.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class MainAppOnDispose(val classId: Int, val activity: Any?, val listener: Any?) : DisposableEffectResult {
  @Suppress("UNCHECKED_CAST")
  override fun dispose() {
    // classId selects which registration is undone on dispose
    when(classId){

      // Removes the Consumer from the activity's new-intent listeners, so later intents no longer
      // reach it.
      0 -> (activity as ComponentActivity).removeOnNewIntentListener(listener as Consumer<Intent>)
      1 -> {
                // Cases 1, 2 and 4 remove the exact state or child object from the transition's
                // list.
                val transition = activity as InfiniteTransition
                val state = listener as InfiniteTransition.TransitionAnimationState<*, *>
                transition._animations.remove(state)
              }
      2 -> {
                val transition = activity as Transition<*>
                val child = listener as Transition<*>
                transition._transitions.remove(child)
              }
      3 -> {
                val transition = activity as Transition<*>
                val animationData = (listener as Transition<*>.DeferredAnimation<*, *>).data
                animationData?.run {
                  // When data is null, the transition is left unchanged.
                  transition._animations.remove(animation)
                }
              }
      4-> {
                val transition = activity as Transition<*>
                val state = listener as Transition<*>.TransitionAnimationState<*, *>
                transition._animations.remove(state)
              }
      5 ->  {
                    val holder = activity as WindowInsetsHolder
                    val view = listener as View
                    // accessCount acts as a count of users. With 2, the first dispose leaves 1 and
                    // keeps the listeners; the second reaches 0 and detaches all three from the
                    // view.
                    holder.accessCount--
                    if (holder.accessCount == 0) {
                      ViewCompat.setOnApplyWindowInsetsListener(view, null)
                      ViewCompat.setWindowInsetsAnimationCallback(view, null)
                      view.removeOnAttachStateChangeListener(holder.insetsListener)
                    }
                  }
      6 ->  ((activity as LazySaveableStateHolder).previouslyComposedKeys.add(listener as Any))
      7 ->  run {
                activity as MutableState<PressInteraction.Press?>
                // A press still held at dispose is cancelled: a Cancel for it is offered with
                // tryEmit to the interaction source, if there is one, and the state is cleared.
                // With no press, nothing happens.
                activity.value?.let { oldValue ->
                  val interaction = PressInteraction.Cancel(oldValue)
                  val interactionSource = listener as MutableInteractionSourceImpl?
                  interactionSource?.tryEmit(interaction)
                  activity.value = null
                }
              }
      8 ->  ((activity  as TextLinkScope).annotators.remove(listener as TextAnnotatorScope.() -> Unit))
      9 ->  (activity  as Context).applicationContext.unregisterComponentCallbacks(listener as ComponentCallbacks)
      // Cases 9 and 10 perform the same unregistration from the application context.
      10 ->  (activity as Context).applicationContext.unregisterComponentCallbacks(listener as ComponentCallbacks)
      11 ->  (activity as NavBackStackEntry).lifecycle.removeObserver(listener as LifecycleEventObserver)
      else ->  (activity as State<List<NavBackStackEntry>>).value
                 .forEach {entry ->  (listener as ComposeNavigator).state.markTransitionComplete(entry)
                }
    }
  }
}
