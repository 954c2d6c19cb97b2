/*
 * Stateless Callable whose call throws NullPointerException instead of returning.
 */
package de.sydevik.teilhabeberatung.data.source.local

import java.util.concurrent.Callable

internal class ConsultingCenterDao_Impl5 : Callable<Unit> {
  public override fun call(): Unit {
    throw NullPointerException()
  }
}
