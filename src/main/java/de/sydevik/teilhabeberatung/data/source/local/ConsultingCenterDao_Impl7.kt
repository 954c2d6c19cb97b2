/*
 * Stateless Callable whose call and finalize each throw NullPointerException.
 */
package de.sydevik.teilhabeberatung.data.source.local

import java.util.concurrent.Callable

internal class ConsultingCenterDao_Impl7 : Callable<Unit> {
  public override fun call(): Unit {
    throw NullPointerException()
  }

  protected fun finalize() {
    throw NullPointerException()
  }
}
