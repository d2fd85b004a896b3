package com

import androidx.annotation.StringRes
import com.pellaza.pa.markets.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A feed category: the instrument group that insights, ideas and the calendar are filtered by.
 * [id] is the category's id on the server; [titleRes] its name on screen.
 */
@Serializable
@SerialName("com.dorledor.utils.feed.model.FeedCategory")
enum class CategoryOptions(val id: Int, @StringRes val titleRes: Int) {
    FOREX(1, R.string.app_instrument_list_category_forex),
    METALS(2, R.string.app_instrument_list_category_metals),
    ENERGIES(3, R.string.app_instrument_list_category_energies),
    INDICES(4, R.string.app_instrument_list_category_indices),
    STOCKS(5, R.string.app_instrument_list_category_stocks),
    LEISURE(6, R.string.app_feed_category_leisure);

    companion object {
        /** The category a filter starts with when none is given. */
        @JvmField
        val DEFAULT = FOREX

        /** Every category, in order: the first one stands for "all" in a request. */
        @JvmField
        val all: List<CategoryOptions> = entries.toList()

        val allCategories: List<CategoryOptions>
            get() = all

        /** The categories the feed asks for when the user picked none. */
        val defaultList: List<CategoryOptions>
            get() = all

        /** The insight list's categories until the user picks some. */
        val defaultFilter: List<CategoryOptions>
            get() = all
    }
}

/** The feed category under the name the insights code gives it. */
typealias InsightCategory = CategoryOptions
