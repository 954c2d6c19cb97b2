/*
 * Binds search results into list rows and reports taps on a row, its DGS icon or its LORM icon to
 * three optional callbacks. onCreateViewHolder inflates the row layout, looks up its required
 * child views by hand and builds the binding from them. It attaches the click listeners once per
 * holder. onBindViewHolder then fills the title, subtitle, icons and visibilities from the item at
 * that position. Every bind resets any colour or visibility that another item's bind may have
 * changed. The companion DIFFER lets ListAdapter match old and new results when a new list is
 * submitted.
 */
package de.sydevik.teilhabeberatung.ui.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.databinding.VideoviewLayoutBinding

import java.text.NumberFormat
import java.util.Locale

class SearchToolbarRecyclerAdapter :
    ListAdapter<SearchResult, RecyclerView.ViewHolder>(DIFFER) {

    /**
     * German grouping and decimal separators, so a distance of 2.5 is shown as "2,5 km" and 1234.5
     * as "1.234,5 km".
     */
    val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.GERMANY)
    /**
     * Each callback receives the item at the tapped row's current position; while a callback is
     * null, taps on that target do nothing.
     */
    var onItemClickListener: ((SearchResult) -> Unit)? = null
    var onDgsIconClickListener: ((SearchResult) -> Unit)? = null
    var onLormIconClickListener: ((SearchResult) -> Unit)? = null

    /**
     * What the host of the map does for the map's search and details.
     */
    interface InteractionListener {
        fun onAppointmentRequest()
        val cache: Any?
    }

    class ViewHolder(val binding: VideoviewLayoutBinding) :
        RecyclerView.ViewHolder(binding.videoViewError)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
         */
        val binding = (holder as ViewHolder).binding
        val context = binding.videoViewError.context
        val item = getItem(position)

        (binding.videoYoutubeView as TextView).apply {
            // A string resource id takes priority over the plain name; the name is used only when
            // nameResId is null.
            text = item.nameResId?.let { resId ->
                context.getString(resId)
            } ?: item.name
            // Reset on every bind because type 2 greys the title out, and a recycled holder would
            // otherwise keep that colour.
            setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
        }

        (binding.videoViewCloseButton as TextView).apply {
            // Builds "place · distance". For example, place "Köln" with distance 3.2 gives "Köln ·
            // 3,2 km", and no place gives "3,2 km". If place is empty and distance is null, the
            // text is empty.
            val spannedText =
                SpannableStringBuilder()
            item.place?.let {
                if (it.isNotEmpty()) spannedText.append(it)
            }
            item.distance?.let {
                // The separator is added only when a non-empty place was written before it.
                if (item.place?.isNotEmpty() == true) spannedText.append(" · ")
                spannedText.append("${numberFormat.format(it)} km")
            }
            text = SpannedString(spannedText)
            // Shown on every bind, as type 2 hides it and recycled holders would keep that.
            visibility = View.VISIBLE
        }

        binding.videoView.apply {
            // Set in both branches so a recycled holder does not keep the last item's visibility.
            if (item.lormAvailable) visibility = View.VISIBLE else visibility = View.GONE
        }

        // 0: online offer, 1: local offer, 2: nothing found
        when (item.type) {
            // Only the icon changes for types 0 and 1; the title colour and subtitle visibility
            // were already set above.
            1 ->
                (binding.rootView as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_result_icon_local
                    )
                )
            0 ->
                (binding.rootView as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_result_icon_online
                    )
                )
            // Besides its own icon, the "nothing found" row greys the title and hides the
            // subtitle; lines above undo both on the next bind.
            2 -> {
                (binding.rootView as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_nothing_found
                    )
                )
                (binding.videoYoutubeView as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.deselectedItemColor
                    )
                )
                binding.videoViewCloseButton.visibility = View.GONE
            }
            else -> {
                (binding.rootView as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_nothing_found
                    )
                )
            }
        }

        /**
         * A non-null key shows the DGS icon and picks its drawable; any unknown key falls back to
         * the "dgs-d" drawable. A null key hides the icon.
         */
        item.dgsKey?.let {
            binding.frameBottom.visibility = View.VISIBLE
            (binding.frameBottom as ImageView).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (it) {
                        "dgs-d" -> R.drawable.eutb_dgs_d
                        "dgs-m" -> R.drawable.eutb_dgs_m
                        "dgs-b1" -> R.drawable.eutb_dgs_b1
                        else -> R.drawable.eutb_dgs_d
                    }
                )
            )
        } ?: run {
            binding.frameBottom.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_result_item, parent, false)
        // The item layout is bound by hand; every child view looked up here is required
        var missingId = R.id.chevron_right
        // missingId is advanced before each lookup, so if a lookup returns null, the exception
        // below names that view. For example, a layout without icon_container fails with that id.
        // The chevron and icon container are only checked for presence and are not kept.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.chevron_right) != null) {
            missingId = R.id.icon_container
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.icon_container) != null) {
                missingId = R.id.search_result_icon
                val searchResultIcon =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.search_result_icon)
                if (searchResultIcon != null) {
                    missingId = R.id.search_result_icon_dgs
                    val dgsIcon =
                        ViewBindings.findChildViewById<ImageView>(view, R.id.search_result_icon_dgs)
                    if (dgsIcon != null) {
                        missingId = R.id.search_result_icon_lorm
                        val lormIcon =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.search_result_icon_lorm)
                        if (lormIcon != null) {
                            // The layout's root view must be a ConstraintLayout, or this cast
                            // throws.
                            val layout = view as ConstraintLayout
                            missingId = R.id.search_result_subtitle
                            val subtitle =
                                ViewBindings.findChildViewById<TextView>(view, R.id.search_result_subtitle)
                            if (subtitle != null) {
                                missingId = R.id.search_result_title
                                val title =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.search_result_title)
                                if (title != null) {
                                    val binding = VideoviewLayoutBinding(
                                        layout,
                                        searchResultIcon,
                                        dgsIcon,
                                        lormIcon,
                                        subtitle,
                                        title
                                    )
                                    // The listeners read the position at tap time instead of
                                    // capturing the bound item, so a recycled holder reports its
                                    // current item. NO_POSITION, for example while the row is
                                    // being removed, makes the tap a no-op.
                                    return ViewHolder(binding).also { holder ->
                                        binding.videoViewError.setOnClickListener {
                                            val position = holder.bindingAdapterPosition
                                            if (position != RecyclerView.NO_POSITION) {
                                                val searchResultItem = getItem(position)
                                                onItemClickListener?.invoke(searchResultItem)
                                            }
                                        }

                                        binding.frameBottom.setOnClickListener {
                                            val position = holder.bindingAdapterPosition
                                            if (position != RecyclerView.NO_POSITION) {
                                                val searchResultItem = getItem(position)
                                                onDgsIconClickListener?.invoke(searchResultItem)
                                            }
                                        }

                                        binding.videoView.setOnClickListener {
                                            val position = holder.bindingAdapterPosition
                                            if (position != RecyclerView.NO_POSITION) {
                                                val searchResultItem = getItem(position)
                                                onLormIconClickListener?.invoke(searchResultItem)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Two results are the same item if both have the same non-null id, or failing
                // that, the same non-null placeId. Two results with both fields null never match,
                // so DiffUtil treats them as a removal plus an insertion.
                return (oldItem.id != null && oldItem.id == newItem.id) ||
                    (oldItem.placeId != null && oldItem.placeId == newItem.placeId)
            }

            // Uses SearchResult's equals, so any differing field causes the row to be re-bound.
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult) =
                oldItem == newItem
        }
    }
}
