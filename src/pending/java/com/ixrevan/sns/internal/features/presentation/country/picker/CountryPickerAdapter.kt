/*
 * Backs a searchable, selectable country list in a RecyclerView. The constructor optionally sorts
 * the items once by locale-aware name order and then submits them. The filter narrows that fixed
 * list by a case-insensitive name substring and resubmits the matches. Each click toggles the item
 * in an immutable selection set, and every new set is mirrored into a StateFlow for observers.
 * Selection is matched by item equality, so it survives filtering.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import com.ixrevan.sns.internal.core.common.SNSCoreServices
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import java.text.Collator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CountryPickerAdapter(
    items: List<CountryItem>,
    preselectedItems: Set<CountryItem>,
    sortAlphabetically: Boolean,
    val showCheckboxes : Boolean
) : ListAdapter<CountryItem, CountryPickerViewHolder>(CountryItemDiffCallback()), Filterable {

    /**
     * A Collator for the configured locale orders names by that language's rules rather than by
     * raw character codes.
     */
    private val collator = Collator.getInstance(SNSCoreServices.locale)

    private val comparator = compareBy(collator) { item: CountryItem -> item.name }

    /**
     * This runs before items is assigned, which works because the filter object reads items only
     * later, when filtering runs.
     */
    private val filter: Filter = createFilter()

    /**
     * This list is the unfiltered source and is never replaced, so every search starts from the
     * full list.
     */
    private val items: List<CountryItem> = if (sortAlphabetically) items.sortedWith(comparator) else items

    /**
     * Each assignment also pushes the new set into the StateFlow; assigning an equal set emits
     * nothing, because StateFlow skips equal values.
     */
    var selectedItems: Set<CountryItem> = preselectedItems
        set(value) {
            field = value
            selectedItemsState.value = value
        }

    private val selectedItemsState = MutableStateFlow(preselectedItems)

    val selectedItemsFlow: StateFlow<Set<CountryItem>> = selectedItemsState

    /**
     * This block must stay below the items declaration, or submitList would receive an
     * uninitialized list.
     */
    init {
        submitList(this.items)
    }

    override fun getFilter(): Filter = filter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryPickerViewHolder {
        return CountryPickerViewHolder.create(parent, this::onItemClicked,showCheckboxes)
    }

    override fun onBindViewHolder(holder: CountryPickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedItems.contains(item))
    }

    /**
     * The adapter is not notified here; the clicked row has already flipped its own checkbox, so
     * bound rows stay in step without a rebind.
     */
    fun onItemClicked(clickedItem: CountryItem) {
        selectedItems = if (selectedItems.contains(clickedItem)) {
            selectedItems.minus(clickedItem)
        } else {
            selectedItems.plus(clickedItem)
        }
    }

    private fun createFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Trimming lets " ger " match as "ger", which keeps both "Germany" and "Algeria";
                // a blank query restores the full list.
                val trimmedConstraint = constraint?.trim()
                val filteredItems = if (trimmedConstraint.isNullOrEmpty()) {
                    items
                } else {
                    items.filter { item ->
                        item.name.contains(trimmedConstraint, ignoreCase = true)
                    }
                }
                return FilterResults().apply {
                    values = filteredItems
                    count = filteredItems.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing or unexpected results value submits an empty list.
                val items: List<CountryItem> = results?.values as? List<CountryItem> ?: emptyList()
                submitList(items)
            }
        }
    }
}
