/*
 * A Compose-hosting Android view that acts as a map-activation switch for keyboard and
 * accessibility users. Its Compose content gives the view a click callback through
 * setKeyboardClickCallback. Up events of Enter, Space, numpad Enter and D-pad center, and the
 * accessibility click action, invoke that callback and report the event as handled. Until Content
 * has composed and set the callback, those events are still consumed but do nothing. To
 * accessibility services the view presents itself as an unchecked switch.
 */
package de.sydevik.teilhabeberatung.ui.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import de.sydevik.teilhabeberatung.R

class ActivateMapToogleButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) :
	AbstractComposeView(context, attrs) {

	/**
	 * A plain property, not Compose state: Content reads it while composing, so a later assignment
	 * reaches the content only when it recomposes for some other reason.
	 */
	var onActivateMapCallback: (() -> Unit)? = null

	/**
	 * Set only from Content; it stays null before the first composition.
	 */
	private var keyboardClickCallback: (() -> Unit)? = null

	fun setKeyboardClickCallback(callback: () -> Unit) {
		keyboardClickCallback = callback
	}

	/**
	 * Only the up event of these keys is intercepted; down events and all other keys go to the
	 * normal dispatch.
	 */
	override fun dispatchKeyEvent(event: KeyEvent): Boolean =
		if (event.action == KeyEvent.ACTION_UP &&
			(event.keyCode == KeyEvent.KEYCODE_ENTER ||
				event.keyCode == KeyEvent.KEYCODE_SPACE ||
				event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
				event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
		) {
			keyboardClickCallback?.invoke()
			true
		} else super.dispatchKeyEvent(event)

	init {
		importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
		isFocusable = true
		// In touch mode the view does not take focus, so the key handling applies when focus
		// arrives by keyboard or D-pad.
		isFocusableInTouchMode = false
	}

	@Composable
	override fun Content() {
		// Lässt den Inhalt den Tastatur-Klick-Callback dieser View setzen
		val callback: (() -> Unit) -> Unit = remember(this) {
			{ setKeyboardClickCallback(it) }
		}
		MapToggleButtonContent(null, onActivateMap = onActivateMapCallback, onKeyboardClick = callback)
	}

	override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
		super.onInitializeAccessibilityNodeInfo(info)
		info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
		info.isClickable = true
		info.isCheckable = true
		info.isChecked = false
		// With this class name, screen readers announce a switch, and it is always reported as
		// unchecked.
		info.className = "android.widget.Switch"
		// Falls back to the label string only when no description was set.
		if (info.contentDescription.isNullOrEmpty()) {
			info.contentDescription = context.getString(R.string.karte_aktivieren)
		}
	}

	override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean =
		if (action == AccessibilityNodeInfo.ACTION_CLICK) {
			keyboardClickCallback?.invoke()
			true
		} else super.performAccessibilityAction(action, arguments)

	/**
	 * Matches the same four keys as dispatchKeyEvent.
	 */
	override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
			keyCode == KeyEvent.KEYCODE_SPACE ||
			keyCode == KeyEvent.KEYCODE_ENTER ||
			keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
		) {
			keyboardClickCallback?.invoke()
			true
		} else super.onKeyUp(keyCode, event)
}
