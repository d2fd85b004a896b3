/*
 * Tells the list differ that two rows are the same entry when their codes match, and that a row
 * needs no rebind only when both code and name match.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import androidx.recyclerview.widget.DiffUtil
import com.ixrevan.sns.internal.features.presentation.country.CountryItem

internal class CountryItemDiffCallback :
    DiffUtil.ItemCallback<CountryItem>() {

    override fun areItemsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
        // This relies on CountryItem.equals, so an item that keeps its code but gets a new name is
        // rebound in place.
        return oldItem == newItem
    }
}
