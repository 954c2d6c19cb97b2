/*
 * Tells ListAdapter how to diff SearchItemUiModel lists: rows match by id, and a matched row is
 * re-bound only when equals reports a change.
 */
@file:JvmName("SelectFromDataAdapterKt")

package de.sydevik.teilhabeberatung.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import de.sydevik.teilhabeberatung.ui.SearchItemUiModel

val DIFFER = object : DiffUtil.ItemCallback<SearchItemUiModel>() {
    override fun areItemsTheSame(oldItem: SearchItemUiModel, newItem: SearchItemUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SearchItemUiModel, newItem: SearchItemUiModel) =
        oldItem == newItem
}
