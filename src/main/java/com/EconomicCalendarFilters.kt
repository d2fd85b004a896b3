/*
 * Serializable set of calendar filters with one required period filter and three optional lists.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted lists default to empty, both in constructor calls and when decoding.
 */
@Serializable
@SerialName("com.dorledor.data.economicCalendar.model.EconomicCalendarFilters")
data class EconomicCalendarFilters(
    val periodFilter: PeriodFilter,
    val importanceList: List<String> = emptyList(),
    val countryCodeList: List<String> = emptyList(),
    val categoryList: List<CategoryOptions> = emptyList(),
)
