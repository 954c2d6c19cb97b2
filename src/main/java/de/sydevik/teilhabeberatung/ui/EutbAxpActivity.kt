/*
 * Shows an AxpFragment for the page named by the "axpUri" intent extra. onCreate logs that extra,
 * builds the fragment with the injected Axp and a content wrapper, copies the extra into the
 * fragment's arguments, and puts the fragment into main_fragment. The wrapper nests the fragment's
 * content in two themes and an image-painter provider backed by the injected ImageLoader.
 */
package de.sydevik.teilhabeberatung.ui

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.commit

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import com.zenvatix.axp.Axp
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.AxpFragment
import com.zenvatix.axp.ui.AxpMaterialTheme
import com.zenvatix.axp.ui.ProvideUrlImagePainter

import dagger.hilt.android.AndroidEntryPoint

import de.sydevik.teilhabeberatung.R
import androidx.core.os.EutbTheme

import javax.inject.Inject

@AndroidEntryPoint
class EutbAxpActivity : Hilt_EutbAxpActivity() {

    @Inject
    lateinit var axpProvider: Axp

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, null is logged and also passed on to the fragment.
        intent.extras?.getString("axpUri").also {
            log("Loading AXP page: $it")
        }

        val axpFragment = AxpFragment().apply {
            axp = axpProvider

            // The fragment calls back into this activity's contentWrapper, so its content gets the
            // themes and image loading defined below.
            contentWrapper = { content ->
                this@EutbAxpActivity.contentWrapper(content)
            }

            arguments = Bundle().apply {
                putString(
                    "axpUri",
                    intent.extras?.getString("axpUri")
                )
            }
        }

        supportFragmentManager.commit {
            // replace removes any fragment already in main_fragment before adding this one.
            replace(R.id.main_fragment, axpFragment)
        }
    }

    @Composable
    override fun contentWrapper(content: @Composable (Modifier?) -> Unit) {
        AxpMaterialTheme {
            EutbTheme(false, false) {
                // Image URLs inside the content are loaded through the injected imageLoader.
                ProvideUrlImagePainter({ url -> rememberAsyncImagePainter(url, imageLoader) }) {
                    // The content is always given a null Modifier.
                    content(null)
                }
            }
        }
    }
}
