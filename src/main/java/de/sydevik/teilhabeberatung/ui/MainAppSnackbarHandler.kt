/*
 * A suspending lambda for a coroutine, passing a fixed message to a SnackbarHostState.
 */
package de.sydevik.teilhabeberatung.ui

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope

// Shows the content error message in the snackbar host
public class MainAppSnackbarHandler(public val snackbarHostState: SnackbarHostState, public val contentErrorMessage: String, public val classId: Int) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    when (this.classId) {
      // showSnackbar suspends until the snackbar is dismissed, so invoke returns only then; every
      // classId shows the same message.
      0 -> this.snackbarHostState.showSnackbar(this.contentErrorMessage)
      else -> this.snackbarHostState.showSnackbar(this.contentErrorMessage)
    }
  }
}
