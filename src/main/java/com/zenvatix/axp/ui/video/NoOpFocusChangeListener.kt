package com.zenvatix.axp.ui.video

import android.view.View

/**
 * Focus change listener that does nothing.
 */
class NoOpFocusChangeListener : View.OnFocusChangeListener {
    /**
     * Empty on purpose: replaces any earlier listener so focus changes have no effect.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {}
}
