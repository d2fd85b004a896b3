/*
 * Builds the short text labels shown on economic-calendar filter tags for countries, impact levels
 * and the date period, and creates one preset filter state. Each label function reads localized
 * text through the ResourceProvider it is given and keeps no state, so the functions can be called
 * in any order.
 */
package com

import com.pellaza.pa.markets.R
import java.text.DateFormat

/**
 * Returns the "all" text when the selected count equals i, the country itself when exactly one is
 * selected, and otherwise the "over 1" text plus the count. For example, 3 of 10 gives "<over_1> •
 * 3". An empty list with i of 0 counts as all.
 */
fun countriesLabel(list: List<String>, i: Int, wd: ResourceProvider): String {
    return if (list.size == i) {
        wd.getString(R.string.app_more_economic_calendar_filter_tag_country_all)
    } else if (list.size == 1) {
        list[0]
    } else {
        wd.getString(R.string.app_more_economic_calendar_filter_tag_country_over_1) + " • " + list.size
    }
}

fun impactLabel(list: List<String>, wd: ResourceProvider): String {
    // Throws IllegalStateException when more than three codes are passed.
    check(list.size <= 3)
    // Matching is done on a set, so order and repeats do not matter. An empty list, all three
    // codes, or an unknown code falls to the "any" text.
    return when (list.toSet()) {
        setOf(CalendarEvent.ImpactItem.LOW.code) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_low)

        setOf(CalendarEvent.ImpactItem.MEDIUM.code) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_medium)

        setOf(CalendarEvent.ImpactItem.HIGH.code) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_high)

        setOf(
            CalendarEvent.ImpactItem.LOW.code,
            CalendarEvent.ImpactItem.MEDIUM.code
        ) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_medium_low)

        setOf(
            CalendarEvent.ImpactItem.LOW.code,
            CalendarEvent.ImpactItem.HIGH.code
        ) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_high_low)

        setOf(
            CalendarEvent.ImpactItem.MEDIUM.code,
            CalendarEvent.ImpactItem.HIGH.code
        ) -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_high_medium)

        else -> wd.getString(R.string.app_more_economic_calendar_filter_tag_impact_any)
    }
}

fun dateRangeLabel(ra: PeriodFilter, wd: ResourceProvider): String {
    // A custom period shows the end of both timeFrom and timeTo, formatted with dotDateFull and
    // joined by " - ". Every other period uses its own string resource.
    return if (ra is PeriodFilter.Custom) {
        val dateFormat: DateFormat = DateFormats.dotDateFull
        val format: String = dateFormat.format(ra.timeFrom.end)
        val format2: String = dateFormat.format(ra.timeTo.end)
        "$format - $format2"
    } else {
        wd.getString(ra.nameResId)
    }
}

/**
 * The preset uses today's period, every impact code in enum order, the given countries, and two
 * fixed categories.
 */
fun createImpactFilterState(list: List<String>): EconomicCalendarFilters {
    return EconomicCalendarFilters(
        periodFilter = PeriodFilter.Today,
        importanceList = enumValues<CalendarEvent.ImpactItem>().mapTo(ArrayList(), CalendarEvent.ImpactItem::code),
        countryCodeList = list,
        categoryList = arrayListOf(CategoryOptions.STOCKS, CategoryOptions.LEISURE),
    )
}
