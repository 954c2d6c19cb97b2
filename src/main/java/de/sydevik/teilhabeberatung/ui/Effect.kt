/*
 * Turns a one-slot channel into a shared flow of one-off effects; values sent to _effect reach
 * effectFlow's current collectors, with nothing replayed to later ones.
 */
package de.sydevik.teilhabeberatung.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Generalized base for View Model effects.
 **/
class Effect(coroutineScope: CoroutineScope) {
  val _effect = Channel<Any>(1)
  /**
   * Channel collection stops five seconds after the last collector leaves.
   */
  val effectFlow =
    _effect.receiveAsFlow().conflate().shareIn(coroutineScope, SharingStarted.WhileSubscribed(5000), 0)
}
