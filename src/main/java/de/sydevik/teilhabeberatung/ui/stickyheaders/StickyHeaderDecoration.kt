/*
 * Draws section headers over a RecyclerView whose adapter gives a header id per position.
 * getItemOffsets reserves a gap above the first row of each run of equal ids, as tall as that id's
 * header. onDrawOver then paints the headers into those gaps after the rows are drawn, keeping the
 * topmost one pinned to the top edge until the next section's header pushes it up. Both go through
 * getHeader, which builds, fills, measures and lays out one header view per id and caches it, so
 * its text comes from the first position that asked for that id.
 */
package de.sydevik.teilhabeberatung.ui.stickyheaders

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView

import de.sydevik.teilhabeberatung.databinding.ListHeaderBinding
import de.sydevik.teilhabeberatung.ui.adapter.SelectFromDataAdapter

import java.util.HashMap
import java.util.Locale

class StickyHeaderDecoration : RecyclerView.ItemDecoration {
    private val mAdapter: SelectFromDataAdapter
    /**
     * Keyed by header id; entries are added in getHeader and never removed here.
     */
    private val mHeaderCache: MutableMap<Long, RecyclerView.ViewHolder>

    constructor(adapter: SelectFromDataAdapter) {
        this.mAdapter = adapter
        mHeaderCache = HashMap<Long, RecyclerView.ViewHolder>()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A child being removed can report NO_POSITION; such children, like rows inside a section,
        // get no inset.
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            val holder = getHeader(parent, position)
            // The inset equals the cached header's height, e.g. a 48 px header pushes the
            // section's first row down 48 px, leaving room for onDrawOver.
            outRect.set(0, holder.itemView.height, 0, 0)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Tracks the last drawn id so that each run of equal ids among the children draws its
        // header only once.
        var previousHeaderId = RecyclerView.NO_ID
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && mAdapter.getHeaderId(position) != RecyclerView.NO_ID) {
                val headerId = mAdapter.getHeaderId(position)
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId
                    val holder = getHeader(parent, position)
                    val header = holder.itemView
                    canvas.save()
                    val left = child.left
                    // Default spot is the reserved gap right above the child: a child at y 200
                    // with a 48 px header gives top 152.
                    var top = child.y.toInt() - header.height
                    if (i == 0) {
                        // The top header sticks to the edge unless the next section's header pushes it up
                        val count = parent.childCount
                        val currentHeaderId = mAdapter.getHeaderId(position)
                        var pushedUp = false
                        var j = 1
                        while (j < count) {
                            val next = parent.getChildAdapterPosition(parent.getChildAt(j))
                            if (next != RecyclerView.NO_POSITION) {
                                if (mAdapter.getHeaderId(next) != currentHeaderId) {
                                    // Room left before the next section's header would overlap
                                    // this one: next child at y 80 with two 48 px headers gives 80
                                    // - 96 = -16, so the top header is drawn 16 px above the edge;
                                    // any non-negative offset leaves it pinned.
                                    val offset =
                                        parent.getChildAt(j).y.toInt() - (header.height + getHeader(
                                            parent,
                                            next
                                        ).itemView.height)
                                    if (offset < 0) {
                                        top = offset
                                        pushedUp = true
                                        break
                                    } else break
                                }
                            }
                            j++
                        }
                        // Unpushed, the header stays at the top edge: a child at y -30 with a 48
                        // px header gives top -78, clamped to 0.
                        if (!pushedUp) {
                            top = top.coerceAtLeast(0)
                        }
                    }
                    // draw() renders in canvas coordinates, so the translate does the placing;
                    // save and restore keep it from shifting the next header.
                    canvas.translate(left.toFloat(), top.toFloat())
                    header.translationX = left.toFloat()
                    header.translationY = top.toFloat()
                    header.draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    private fun getHeader(
        parent: RecyclerView,
        position: Int
    ): RecyclerView.ViewHolder {
        val key = mAdapter.getHeaderId(position)
        if (mHeaderCache.containsKey(key)) {
            return mHeaderCache.getValue(key)
        } else {
            val params = ListHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val holder: RecyclerView.ViewHolder = SelectFromDataAdapter.HeaderHolder(params)
            val header = holder.itemView
            // The header shows the upper-cased first letter of the item's name
            val locale = LocaleListCompat.getAdjustedDefault()[0] ?: Locale.ROOT
            (params.sectionHeaderTitleTv as TextView).text =
                mAdapter.currentList[position].name.first().toString().uppercase(locale)

            // measure and layout the header, so that it can be drawn in onDrawOver
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY)
            // Width is exactly the list's width and height is unbounded, so after the parent's
            // padding is subtracted the header takes its own height.
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.UNSPECIFIED)
            val childWidth =
                ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.paddingLeft + parent.paddingRight,
                    header.layoutParams.width
                )
            val childHeight =
                ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.paddingTop + parent.paddingBottom,
                    header.layoutParams.height
                )
            header.measure(childWidth, childHeight)
            // Laid out at the origin so that the canvas translation alone positions it.
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
            mHeaderCache[key] = holder
            return holder
        }
    }

    /**
     * True only for the first position of a run with a real id: ids A, A, B give headers at
     * positions 0 and 2.
     */
    private fun hasHeader(position: Int): Boolean {
        return mAdapter.getHeaderId(position) != RecyclerView.NO_ID &&
                (position == 0 || mAdapter.getHeaderId(position - 1) !=
                        mAdapter.getHeaderId(position))
    }

}
