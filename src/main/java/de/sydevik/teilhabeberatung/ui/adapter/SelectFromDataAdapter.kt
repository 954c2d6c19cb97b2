/*
 * Shows SearchItemUiModel names as a clickable list and groups them by first letter. Every row is
 * created with the item layout and shows only the name. Whenever a new list is committed,
 * onCurrentListChanged rebuilds mCategories with one normalized first letter per item, in list
 * order. getHeaderId applies the same normalization and hashes the result, so the category list
 * and the header ids agree.
 */
package de.sydevik.teilhabeberatung.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.sydevik.teilhabeberatung.databinding.ListHeaderBinding
import de.sydevik.teilhabeberatung.databinding.ListItemBinding
import de.sydevik.teilhabeberatung.ui.SearchItemUiModel

class SelectFromDataAdapter :
    ListAdapter<SearchItemUiModel, RecyclerView.ViewHolder>(DIFFER) {

    var onClick: ((SearchItemUiModel) -> Unit)? = null

    /**
     * Index i holds the letter for item i of the current list; it is only valid after
     * onCurrentListChanged has run for that list.
     */
    val mCategories: ArrayList<String> = ArrayList()

    class ViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    class HeaderHolder(val binding: ListHeaderBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding).also { holder ->
            binding.rootView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick?.invoke(getItem(position))
                }
            }
        }
    }

    /**
     * For example, "Ärzte" and "Apotheke" both reduce to "A" and get the same id. first() throws
     * if a name is empty.
     */
    fun getHeaderId(position: Int): Long {
        // Group items by their first character, with German umlauts mapped to plain letters.
        val header = getCurrentList()[position].name.first().toString().trim()
        return header.replace("Ä", "A").replace("Ö", "O").replace("Ü", "U").replace("ä", "a")
            .replace("ö", "o").replace("ü", "u").hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ViewHolder).binding) {
            with(getCurrentList()[position].name) {
                searchResultTitle.text = this
                // Hidden on every bind because these rows have no subtitle text.
                searchResultSubtitle.visibility = View.GONE
            }
        }
    }

    /**
     * ListAdapter calls this after a submitted list is committed, so getCurrentList() here equals
     * currentList.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<SearchItemUiModel>,
        currentList: MutableList<SearchItemUiModel>
    ) {
        mCategories.clear()
        getCurrentList().forEach {
            val firstLetter = it.name.first().toString().trim()
            mCategories.add(
                firstLetter.replace("Ä", "A").replace("Ö", "O").replace("Ü", "U").replace("ä", "a")
                    .replace("ö", "o").replace("ü", "u")
            )
        }
    }
}
