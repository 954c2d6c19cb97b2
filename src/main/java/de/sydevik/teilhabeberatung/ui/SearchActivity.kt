/*
 * Lets the user pick a federal state or a consulting center from a searchable list, and closes
 * with RESULT_OK once the view model reports that a choice was stored. The caller passes the
 * search type and an optional state filter as intent extras. onCreate pushes these, and every
 * typed query, into the view model's subjects. It then shows each list the view model emits in the
 * recycler view. Both subscriptions live in one CompositeDisposable that is cleared in onDestroy.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.ActivitySearchBinding
import de.sydevik.teilhabeberatung.ui.adapter.SelectFromDataAdapter
import de.sydevik.teilhabeberatung.ui.data.SearchType
import de.sydevik.teilhabeberatung.ui.stickyheaders.StickyHeaderDecoration
import de.sydevik.teilhabeberatung.ui.viewmodels.SearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    companion object {
        /**
         * Starts the picker for [type]. A federal state filter limits the consulting centers to
         * that state; null lists all.
         */
        fun newIntent(context: Context, type: SearchType, federalStateFilter: Int?): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra("SEARCH_TYPE", type as Parcelable)
                .apply { federalStateFilter?.let { putExtra("FEDERAL_STATE_FILTER", it) } }
    }

    val viewModel: SearchViewModel by viewModels()
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBinding.inflate(layoutInflater)
    }
    /**
     * Holds the isCompleted and listItems subscriptions so onDestroy can drop them together.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val type = intent.getParcelableExtra<SearchType>("SEARCH_TYPE")
        // Without a search type there is nothing to list, so the screen closes before any
        // subscription or view setup happens.
        if (type == null) {
            finish()
            return
        }
        // -1 marks a missing extra. newIntent leaves the extra out for a null filter, so that case
        // maps back to null here.
        val federalStateFilter =
            intent.getIntExtra("FEDERAL_STATE_FILTER", -1).takeIf { it != -1 }

        // A true value means a choice was stored: report RESULT_OK to the caller and close.
        val isCompletedDisposable = viewModel.isCompleted
            .filter { it }
            .subscribeBy {
                setResult(RESULT_OK)
                finish()
            }

        disposable.add(isCompletedDisposable)

        binding.toolbar.apply {
            // Use the theme's "up" indicator as navigation icon
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.homeAsUpIndicator))
            val resourceId = typedArray.getResourceId(0, 0)
            val upIndicator = ResourcesCompat.getDrawable(resources, resourceId, context.theme)
            // The typed array must be recycled once its value is read, which is why this happens
            // after the drawable is resolved.
            typedArray.recycle()
            setNavigationIcon(upIndicator)
            setNavigationOnClickListener(ToolbarClickListener(0, `ToolbarKt$$ExternalSyntheticLambda1`(this@SearchActivity, 0)))
            navigationContentDescription =
                this.context.getString(R.string.accessibility_axp_navigation_hint)
        }

        val adapter = SelectFromDataAdapter().apply {
            // A tapped row is only handed to the view model. The screen closes later, when
            // isCompleted emits true.
            onClick = { data ->
                viewModel.completed(data)
            }
        }

        val recyclerLayoutManager = LinearLayoutManager(applicationContext)

        binding.selectDataRecyclerview.apply {
            this.adapter = adapter
            layoutManager = recyclerLayoutManager
            itemAnimator = null
            // Touching the list hides the keyboard. Returning false lets the touch go on to
            // scrolling and row clicks.
            setOnTouchListener { v, _ ->
                val inputMethodManager = this@SearchActivity.getSystemService<InputMethodManager>()!!
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                false
            }
            addItemDecoration(StickyHeaderDecoration(adapter))
        }

        // The type, and the filter only when one was passed, are pushed into the view model before
        // listItems is subscribed.
        viewModel.searchType.onNext(type)
        federalStateFilter?.let { viewModel.centerFilter.onNext(Optional.of(it)) }
        disposable.add(
            viewModel.listItems
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                    adapter.submitList(it)
                    // Recompute the sticky header decorations once the new list is laid out
                    binding.selectDataRecyclerview.post {
                        binding.selectDataRecyclerview.invalidateItemDecorations()
                    }
                })
        )

        with(binding.etSearch) {
            // The when covers both search types with no else branch, so a new SearchType value
            // needs its own hint here.
            hint = when (type) {
                SearchType.CONSULTING_CENTER -> getString(R.string.search_consulting_center_title)
                SearchType.FEDERAL_STATE -> getString(R.string.search_state_title)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Not used!
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear button is visible only while the field holds text, including after
                    // it is emptied by code.
                    if (s?.toString().isNullOrEmpty()) {
                        binding.btClear.visibility = View.GONE
                    } else {
                        binding.btClear.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Not used!
                }

            })

            addTextChangedListener {
                // Every change, including an empty field, sends the full current text as the new
                // query.
                viewModel.searchQuery.onNext(it.toString())
            }

            // Returning true consumes the touch, so the default focus and keyboard handling does
            // not run; both are requested by hand instead.
            setOnTouchListener { v, _ ->
                v.requestFocus()
                val inputMethodManager = this@SearchActivity.getSystemService<InputMethodManager>()!!
                inputMethodManager.showSoftInput(v, 0)
                true
            }
        }

        binding.btClear.setOnClickListener(ToolbarClickListener(10, this))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds no items, but returning true still lets the options menu be shown.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes both subscriptions, so no callbacks reach the destroyed activity.
        disposable.clear()
    }
}
