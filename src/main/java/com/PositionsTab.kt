package com

import com.pellaza.pa.markets.R

/** The Positions tab's pages, in the order the pager shows them; each with its title. */
enum class PositionsTab(val titleRes: Int) {
    OPEN(R.string.app_positions_tabs_open),
    ORDERS(R.string.app_positions_tabs_orders),
    CLOSED(R.string.app_positions_tabs_closed),
}
