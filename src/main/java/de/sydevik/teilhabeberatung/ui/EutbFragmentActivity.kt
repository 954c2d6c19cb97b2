package de.sydevik.teilhabeberatung.ui

import android.os.Bundle

import androidx.fragment.app.add
import androidx.fragment.app.commit

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment

/**
 * Activity for setting the content view and adding fragments to activity_fragment.xml
 */

@AndroidEntryPoint
class EutbFragmentActivity :
    Hilt_EutbFragmentActivity(R.layout.activity_fragment) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //savedInstanceState is non-null when there is fragment state
    //saved from previous configurations of this activity
    //(e.g. when rotating the screen from portrait to landscape).
    //In this case, the fragment will automatically be re-added to its container so we don't
    // need to manually add it.

    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        // Lets the fragment manager reorder and merge the operations in this transaction before it
        // applies them.
        setReorderingAllowed(true)
        // MeetingFragment is created from its class with no arguments and placed in the container
        // from activity_fragment.
        add<MeetingFragment>(R.id.fragment_container_view)
      }
    }
  }
}
