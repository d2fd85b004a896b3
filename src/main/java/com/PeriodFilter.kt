/*
 * Represents a date-range filter as a sealed, serializable family of fixed presets, such as today,
 * this week or the last three months, plus a Custom range that carries its own bounds. Every
 * variant exposes a label resource id, start and end DateValues, and display strings that
 * PeriodFilterFormat derives from those bounds. Preset bounds are getters that build a fresh
 * Calendar on each read. A stored preset therefore resolves against the present clock, not the
 * moment it was chosen. Only Custom and the start of All keep fixed bound values.
 */
package com

import com.pellaza.pa.markets.R
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses these SerialName strings as the polymorphic type discriminator, so
 * changing any of them stops previously stored filters from decoding. They are independent of the
 * Kotlin package, which here differs from them.
 */
@Serializable
@SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter")
sealed interface PeriodFilter {
    val nameResId: Int
    /**
     * Each implementation decides whether a bound is fixed or recomputed per read. Callers that
     * need a consistent pair should read start and end once and keep them, since two reads can
     * straddle midnight.
     */
    val start: DateValue
    val end: DateValue
    val formattedStart: String
    val formattedEnd: String

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.All")
    data object All : PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_all_time
        /**
         * Unlike end, this bound is created once with the object and never changes.
         */
        override val start: DateValue = DateValue(0)
        /**
         * Evaluated on each read, so "now" advances rather than staying frozen at the moment the
         * object was first touched.
         */
        override val end: DateValue
            get() = DateValue(now())
        /**
         * Each variant repeats this delegation, so the text is recomputed from the current bound
         * on every read instead of being cached.
         */
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Yesterday")
    data object Yesterday : PeriodFilter {
        override val nameResId: Int = R.string.app_funds_transaction_history_date_yesterday
        /**
         * Computed on each read, so after midnight the range moves on to the new yesterday.
         */
        override val start: DateValue
            get() = DateValue(startOfDay(Calendar.getInstance().also {
                // Calendar.add carries into the year, so on January 1 this yields December 31 of
                // the previous year.
                it.add(Calendar.DAY_OF_YEAR, -1)
            }))
        /**
         * This bound is built from a separate Calendar, so start and end come from two clock
         * readings. Both land on the same day unless the reads cross midnight.
         */
        override val end: DateValue
            get() = DateValue(endOfDay(Calendar.getInstance().also {
                it.add(Calendar.DAY_OF_YEAR, -1)
            }))
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }
    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Today")
    data object Today: PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_today
        /**
         * The range starts at the beginning of today but ends at the current instant rather than
         * at endOfDay. It grows as the day passes and excludes the hours still to come.
         */
        override val start: DateValue
            get() = DateValue(startOfDay(Calendar.getInstance()))
        override val end: DateValue
            get() = DateValue(now())
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Tomorrow")
    data object Tomorrow : PeriodFilter {
        override val nameResId: Int = R.string.app_economic_calendar_bottomsheet_filter_period_tomorrow
        /**
         * Adding one day rolls month and year as needed, so on December 31 both bounds fall on
         * January 1 of the next year.
         */
        override val start: DateValue get() = DateValue(startOfDay(Calendar.getInstance().also {
            it.add(Calendar.DAY_OF_YEAR, 1)
        }))
        override val end: DateValue get() = DateValue(endOfDay(Calendar.getInstance().also {
            it.add(Calendar.DAY_OF_YEAR, 1)
        }))
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.ThisWeek")
    data object ThisWeek : PeriodFilter {
        override val nameResId: Int = R.string.app_economic_calendar_bottomsheet_filter_period_this_week
        /**
         * Setting firstDayOfWeek to Monday makes the week run Monday to Sunday whatever the device
         * locale, and DAY_OF_WEEK is resolved within that week. On Wednesday the 10th this gives
         * Monday the 8th through Sunday the 14th.
         */
        override val start: DateValue get() = DateValue(
            startOfDay(
                calendar = Calendar.getInstance().also {
                    it.firstDayOfWeek = Calendar.MONDAY
                    it.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                }
            )
        )
        override val end: DateValue get() = DateValue(
            endOfDay(
                calendar = Calendar.getInstance().also {
                    it.firstDayOfWeek = Calendar.MONDAY
                    it.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                }
            )
        )
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.NextWeek")
    data object NextWeek: PeriodFilter {
        override val nameResId: Int = R.string.app_economic_calendar_bottomsheet_filter_period_next_week
        override val start: DateValue get() = DateValue(
            startOfDay(
                calendar = Calendar.getInstance().also {
                    it.firstDayOfWeek = Calendar.MONDAY
                    // Moving one week ahead and then pinning the weekday selects the following
                    // Monday-to-Sunday week. On Wednesday the 10th, the date first becomes
                    // Wednesday the 17th, giving Monday the 15th through Sunday the 21st.
                    it.add(Calendar.WEEK_OF_YEAR, 1)
                    it.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
            )
        )
        override val end: DateValue get() = DateValue(
            endOfDay(
                calendar = Calendar.getInstance().also {
                    it.firstDayOfWeek = Calendar.MONDAY
                    it.add(Calendar.WEEK_OF_YEAR, 1)
                    it.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                }
            )
        )
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.LastWeek")
    data object LastWeek : PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_7_days
        /**
         * The range goes back seven days from today and ends at endOfDay of today. On the 10th it
         * covers the 3rd through the 10th, eight calendar dates including today.
         */
        override val start: DateValue get() = DateValue(startOfDay(Calendar.getInstance().also {
            it.add(Calendar.DAY_OF_YEAR, -7)
        }))
        override val end: DateValue get() = DateValue(endOfDay(Calendar.getInstance()))
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Last3Month")
    data object Last3Month : PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_3_months
        /**
         * Calendar.add clamps the day to the target month's length, so on May 31, going back three
         * months gives February 28, or 29 in a leap year.
         */
        override val start: DateValue get() = DateValue(startOfDay(Calendar.getInstance().also {
            it.add(Calendar.MONTH, -3)
        }))
        override val end: DateValue get() = DateValue(now())
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Last6Month")
    data object Last6Month : PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_6_months
        /**
         * The same clamping applies here: on August 31, going back six months gives February 28 or
         * 29.
         */
        override val start: DateValue get() = DateValue(startOfDay(Calendar.getInstance().also {
            it.add(Calendar.MONTH, -6)
        }))
        override val end: DateValue get() = DateValue(now())
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.LastYear")
    data object LastYear : PeriodFilter {
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_12_months
        /**
         * The millis of a second Calendar, moved back one year, are copied into this one before
         * taking the start of that day. On February 29 the year step gives February 28.
         */
        override val start: DateValue get() = DateValue(startOfDay(Calendar.getInstance().also {
            it.timeInMillis = Calendar.getInstance().also {
                it.add(Calendar.YEAR, -1)
            }.timeInMillis
        }))
        override val end: DateValue get() = DateValue(now())
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    /**
     * Holds caller-supplied bounds and returns them unchanged from start and end, with no check
     * that timeFrom precedes timeTo.
     */
    @Serializable
    @SerialName("com.dorledor.utils.periodFilter.model.PeriodFilter.Custom")
    data class Custom(
        val timeFrom: DateValue,
        val timeTo: DateValue
    ) : PeriodFilter {
        // Serialized as an optional field, but not part of equals/hashCode/toString
        override val nameResId: Int = R.string.app_positions_list_closed_filter_bottomsheet_custom
        override val start: DateValue
            get() = timeFrom
        override val end: DateValue
            get() = timeTo
        override val formattedStart: String
            get() = PeriodFilterFormat.formatStart(this)
        override val formattedEnd: String
            get() = PeriodFilterFormat.formatEnd(this)
    }

    companion object

    /**
     * Bounds are read through the interface, so for presets each call recomputes its bound from
     * the clock. Both methods format with the shared DateFormats.shortDotDate.
     */
    object PeriodFilterFormat {
        fun formatStart(period: PeriodFilter): String {
            val startDate = period.start.toDate()
            return DateFormats.shortDotDate.format(startDate)
        }

        /**
         * For All, Today, Last3Month, Last6Month and LastYear this formats the current instant,
         * because their end is now().
         */
        fun formatEnd(period: PeriodFilter): String {
            val endDate = period.end.toDate()
            return DateFormats.shortDotDate.format(endDate)
        }
    }
}
