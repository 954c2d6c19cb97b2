package de.sydevik.teilhabeberatung.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Accessibility delegate that announces the host view as a heading by appending
 * "Überschrift" to the text of its accessibility events.
 */
class HeadingAccessibilityDelegate : View.AccessibilityDelegate() {

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)
        // Appended after super so the view's own text is announced first, then the heading marker.
        event.text.add("Überschrift")
    }
}
