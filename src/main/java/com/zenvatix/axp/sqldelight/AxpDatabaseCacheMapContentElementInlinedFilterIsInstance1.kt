/*
 * A predicate that returns true only when its argument is an AxpButton.
 */
package com.zenvatix.axp.sqldelight

import com.zenvatix.axp.AxpButton

object AxpDatabaseCacheMapContentElementInlinedFilterIsInstance1 : (Any?) -> Boolean {
    override fun invoke(e: Any?): Boolean {
        return e is AxpButton
    }

}
