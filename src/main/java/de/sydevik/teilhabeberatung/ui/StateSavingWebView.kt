/*
 * A WebView that carries its page and history state through the standard view save/restore cycle.
 * onSaveInstanceState fills a Bundle with saveState and wraps it, together with the parent state,
 * in SavedState. onRestoreInstanceState unwraps both pieces and passes the Bundle to restoreState.
 * SavedState writes the Bundle after the parent fields and reads it back in the same order. Like
 * any view state, this is only saved when the view has an id.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.webkit.WebView

public class StateSavingWebView : WebView {
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Accessibility services see it as a plain WebView.
   */
  override fun getAccessibilityClassName(): CharSequence {
    return WebView::class.java.name
  }

  override fun onRestoreInstanceState(parcelable: Parcelable?) {
    // Any state that is not a SavedState goes to the superclass unchanged.
    if (parcelable !is SavedState) {
      super.onRestoreInstanceState(parcelable)
      return
    }

    super.onRestoreInstanceState(parcelable.superState)
    val webViewState = parcelable.webViewState
    restoreState(webViewState!!)
  }

  override fun onSaveInstanceState(): Parcelable {
    val superState: Parcelable = super.onSaveInstanceState()!!
    val webViewState = Bundle()
    saveState(webViewState)
    return SavedState(superState).apply { this.webViewState = webViewState }
  }

  class SavedState : BaseSavedState {
    var webViewState: Bundle? = null

    constructor(parcel: Parcel) : super(parcel) {
      // The read order must match writeToParcel: parent fields first, then the Bundle.
      // SavedState's own class loader is used to unparcel the Bundle contents.
      webViewState = parcel.readBundle(javaClass.classLoader)
    }
    constructor(parcelable: Parcelable) : super(parcelable)

    override fun writeToParcel(out: Parcel, i: Int) {
      super.writeToParcel(out, i)
      out.writeBundle(webViewState)
    }
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
