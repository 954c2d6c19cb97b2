/*
 * Shows the app version and a list of link titles taken from the view model's "more" stream, and
 * opens the tapped link in a way chosen by its type. An Rx subscription refills the list adapter
 * and keeps the latest More value in a local variable. The click listener reads that value to find
 * the tapped link. WebView links go to DetailActivity, Browser links to an external view intent,
 * and the "StartViewController" view link to OnBoardingActivity. The subscription lives in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.More
import de.sydevik.teilhabeberatung.data.StringResTextResource
import de.sydevik.teilhabeberatung.data.StringTextResource
import de.sydevik.teilhabeberatung.databinding.FragmentMoreBinding
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.MoreViewModel
import de.sydevik.teilhabeberatung.ui.OnBoardingActivity
import de.sydevik.teilhabeberatung.util.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    private val viewModel: MoreViewModel by viewModels()
    private val binding by viewBinding(FragmentMoreBinding::bind)
    /**
     * Holds the moreData subscription of the current view; clear() rather than dispose() keeps it
     * usable, so the next onViewCreated can add a fresh subscription.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops emissions from reaching the adapter and list of a view that no longer exists.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionInFormation.text =
            getString(R.string.version) + "1.4.0 (101)-release"
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.simple_textview_item)
        // Shared by the subscriber and the click listener; until the first emission it is null,
        // and taps on the list do nothing.
        var lastMoreData: More? = null
        // Each emission replaces the whole list with the link titles in their given order, so row
        // positions match the current data.
        val onMoreUpdated: (More) -> Unit = { more ->
            lastMoreData = more
            adapter.clear()
            adapter.addAll(more.links.map { link -> link.title })
        }

        // Subscribes on the io scheduler but delivers on the main thread, because onMoreUpdated
        // changes the adapter that backs a visible list.
        val userCoroutine =
            viewModel.moreData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onMoreUpdated)
        disposables.add(userCoroutine)

        binding.moreList.run {
            this.adapter = adapter
            setOnItemClickListener { parent, _, position, _ ->
                val moreData = lastMoreData
                moreData?.let {
                    val intent = Intent(this.context, DetailActivity::class.java)
                    // Looks the link up by the tapped row's title, so with duplicate titles the
                    // first such link wins; with no match, fragment_type is an empty string and
                    // the when below only logs.
                    val selectedItem = moreData.links.firstOrNull {
                        it.title == parent.adapter.getItem(position)
                    }
                    intent.putExtra("fragment_type", selectedItem?.type ?: "")
                    // infoText is filled only for StringResTextResource, resolved through
                    // getString; a StringTextResource or a missing infoText leaves null in the
                    // bundle.
                    intent.putExtra(
                        "webViewExtras",
                        bundleOf(
                            "infoText" to selectedItem?.infoText?.let {
                                val context = requireContext()
                                when (it) {
                                    is StringResTextResource -> context.getString(it.stringResValue)
                                    is StringTextResource -> null
                                }
                            }
                        )
                    )
                    // Picks how to open the link; in every branch but the last, the link's url is
                    // what gets opened.
                    when (selectedItem?.type) {
                        "WebView", "LocalWebView" -> {
                            // DetailActivity receives the url and title as extras, alongside
                            // fragment_type and webViewExtras set above.
                            intent.putExtra("link", selectedItem?.url)
                            intent.putExtra("fragment_title", selectedItem?.title)
                            startActivity(intent)
                            activity?.overridePendingTransition(
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                        }
                        "Browser" -> {
                            // Opens the url with ACTION_VIEW plus Custom Tabs extras keyed by the
                            // companion constants, including a null session binder and the default
                            // share state.
                            val openURL = Intent(Intent.ACTION_VIEW)
                            val bundle = Bundle()
                            if (!openURL.hasExtra(SESSION_EXTRA)) {
                                BundleCompat.putBinder(bundle, SESSION_EXTRA, null)
                            }
                            openURL.putExtras(bundle)
                            openURL.putExtra(EXTRA_ENABLE_INSTANT_APPS, true)
                            openURL.putExtras(Bundle())
                            openURL.putExtra(EXTRA_SHARE_STATE, SHARE_STATE_DEFAULT)
                            openURL.data = Uri.parse(selectedItem?.url)
                            ContextCompat.startActivity(requireContext(), openURL, null)
                        }
                        "View" -> {
                            // Only the url value "StartViewController" is handled; any other View
                            // link does nothing on tap.
                            when (selectedItem?.url) {
                                "StartViewController" -> {
                                    // Uses the back animations, the reverse of the pair used for
                                    // DetailActivity.
                                    val startView = Intent(this.context, OnBoardingActivity::class.java)
                                    startActivity(startView)
                                    activity?.overridePendingTransition(
                                        R.anim.activity_back_in,
                                        R.anim.activity_back_out
                                    )
                                }
                            }
                        }
                        else -> Timber.i("Nothing found for type ${selectedItem?.type}")
                    }
                }
            }
        }
    }

    // Extras of a Custom Tabs browser intent
    companion object {
        private const val SESSION_EXTRA = "android.support.customtabs.extra.SESSION"
        private const val EXTRA_ENABLE_INSTANT_APPS =
            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS"
        private const val EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE"
        private const val SHARE_STATE_DEFAULT = 0
    }
}
