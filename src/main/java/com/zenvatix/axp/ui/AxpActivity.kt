/*
 * A base activity that puts an AxpFragment into R.id.main_fragment on each onCreate. It hands the
 * fragment the "axpUri" intent extra as an argument, and subclasses supply the Compose wrapper
 * around the fragment's content.
 */
package com.zenvatix.axp.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.zenvatix.axp.log
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.EutbAxpActivity

abstract class AxpActivity(layout: Int) : FragmentActivity(layout) {

  @Composable
  abstract fun contentWrapper(content: @Composable (Modifier?) -> Unit)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val extras = intent.extras
    // This is null when there are no extras or no such key, and the null is passed on unchanged.
    val axpUri = extras?.getString("axpUri")
    log("Loading AXP page: $axpUri")

    val axpFragment = AxpFragment().apply {
      // Subclasses must also be EutbAxpActivity, or this cast throws ClassCastException.
      axp = (this@AxpActivity as EutbAxpActivity).axpProvider
      contentWrapper = { content -> this@AxpActivity.contentWrapper(content) }
      arguments = bundleOf("axpUri" to axpUri)
    }

    supportFragmentManager.commit {
      replace(R.id.main_fragment, axpFragment)
    }
  }
}
