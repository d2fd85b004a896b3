/*
 * Builds the instrument information screen state for a selected symbol and returns it as a flow
 * that can go on to stream live economic events. The handler extension first loads the account's
 * folders to find whether the symbol is a stock. It then runs the economic news request and the
 * instrument info request at the same time; the news request runs only for non-stocks with the
 * calendar toggle on. A successful info result becomes localized labels and server-time session
 * strings. Behind a second toggle, the same sessions are also shifted into the device's time zone
 * and merged per weekday. The returned flow first emits the loaded or failed action. When the news
 * request succeeded, it then subscribes to the event stream and forwards each update.
 */
package com

import com.AppLogger as AppLog
import com.Formatters as Formats
import com.InstrumentInfoHandler as GetInstrumentInfoCommandHandler
import com.LabeledTarget as EconomicEventsRequest
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Calendar
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Suspends inside coroutineScope until the folder, news and info requests have finished, so the
 * returned flow carries already computed results plus an optional live subscription; the flow is
 * cold and emits nothing until it is collected.
 */
internal suspend fun GetInstrumentInfoCommandHandler.handleInstrumentInfo(
    action: TradeAction.Select,
): Flow<OrderAction> = coroutineScope {
    // The same cache supplies the ids for both the folder request and the instrument info request.
    val cache = accountProvider.accountCaches.current()

    // A failed folder load becomes an empty list rather than an error, so it never stops the info
    // request.
    val foldersResult = marketsRepo.loadFolders(
        accountId = cache.serverId,
        currency = cache.server
    ).getOrNull() ?: emptyList()

    // When no folder has the STOCKS id, which includes a failed folder load that left the list
    // empty, the symbol is treated as not a registered stock.
    val isRegisteredStock = foldersResult.firstOrNull {
        it.folderId == InstrumentFolderId.STOCKS
    }?.symbols?.contains(InstrumentSymbol(action.symbol)) == true

    // datex holds a Deferred news result or null, and null later means the events section is
    // Hidden rather than failed; starting it with async before the info request lets both network
    // calls run at the same time.
    val datex = if (featureToggles.getEconomicCalendar() && !isRegisteredStock) {
        async {
            val filter = economicEventsFilter()
            val period = filter.period
            // Filter categories, countries and importances are sent as comma-joined strings and
            // the period bounds through toApiString; the first argument is passed as null.
            instrumentRepo.newsApi.getInstrumentEconomicNews(
                null,
                filter.categories.joinToString(","),
                action.symbol,
                period.start().toApiString(),
                period.end().toApiString(),
                filter.countries.joinToString(","),
                filter.importances.toList().joinToString(","),
            )
        }
    } else {
        null
    }

    val instrumentInfo = async {
        marketsRepo.loadInstrumentInfo(
            accountId = cache.serverId,
            symbol = action.symbol
        )
    }

    // Awaiting news first does not serialize the calls, since both were started above; execution
    // continues only after both results are in.
    val economicEvents = datex?.await()
    val infoResult = instrumentInfo.await()

    val effect = when (infoResult) {
        is RequestResult.Success -> {
            // Events state is Hidden when no news request was made, Error when it failed, and
            // Loaded otherwise.
            val eventsState = when (economicEvents) {
                null -> InstrumentScreen.Section.Events.Hidden
                is RequestResult.Success -> {
                    // Expired events are dropped before mapping, so both the full list and the
                    // relevant subset passed to Loaded exclude them.
                    val items = economicEvents.value.events
                        .filter { !it.isExpired }
                        .map { it.toUiModel(resources) }
                    InstrumentScreen.Section.Events.Loaded(items.toImmutableList(), filterRelevantEvents(items))
                }
                is RequestResult.Failure -> InstrumentScreen.Section.Events.Error
            }

            val details = infoResult.value

            // Keys are localized day names from dayName, and minutes after midnight become
            // zero-padded text: fromMinutes 570 and toMinutes 1440 give "09:30-24:00". If two
            // sessions share a day name, associate keeps the later one.
            val sessions = details.sessions.associate { session ->
                dayName(session.day) to session.ranges.map { range ->
                    String.format(
                        Formats.locale,
                        "%02d:%02d-%02d:%02d",
                        range.fromMinutes / 60,
                        range.fromMinutes % 60,
                        range.toMinutes / 60,
                        range.toMinutes % 60,
                    )
                }
            }

            // When the toggle is off, the else branch yields an empty map, so the screen gets no
            // local sessions.
            val localSessions: Map<String, List<String>> = if (featureToggles.getLocalTradingSessions()) {
                val converter = tradingHoursConverter
                // Turns the day-name text back into DayOfWeek by comparing it with the same string
                // resources; the empty stub and any unmatched name fall to SUNDAY, and when
                // several keys land on one day, mapKeys keeps only the last entry's ranges.
                val byDay = sessions.mapKeys { (key, _) ->
                    val dayResources = dayNameMapper.resources
                    when (key) {
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_monday) -> DayOfWeek.MONDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_tuesday) -> DayOfWeek.TUESDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_wednesday) -> DayOfWeek.WEDNESDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_thirsday) -> DayOfWeek.THURSDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_friday) -> DayOfWeek.FRIDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_saturday) -> DayOfWeek.SATURDAY
                        dayResources.getString(R.string.app_instrument_info_triple_swap_day_sunday) -> DayOfWeek.SUNDAY
                        dayResources.getString(R.string.empty_stub) -> DayOfWeek.SUNDAY
                        else -> DayOfWeek.SUNDAY
                    }
                }

                // Sessions come in server time and are shown in the device's zone
                val sourceZone = ServerTimeZone.timeZone.toZoneId()
                val localZone = ZoneId.systemDefault()
                // Every weekday in WEEK_DAYS starts with an empty list, in WEEK_DAYS order; the
                // getValue calls below expect their target day to have been pre-filled here.
                val converted = LinkedHashMap<DayOfWeek, MutableList<String>>()
                for (day in TradingHoursConverter.WEEK_DAYS) {
                    converted[day] = ArrayList()
                }
                // A range passes when it is exactly "00:00-24:00" or splits on "-" into two parts
                // that are each "24:00" or accepted by LocalTime.parse, such as "09:30"; "24:00"
                // needs its own check because LocalTime.parse rejects hour 24.
                for ((day, ranges) in byDay) {
                    // A day with any malformed range is left without hours
                    val allValid = ranges.all { range ->
                        range == "00:00-24:00" || range.split("-").let { parts ->
                            parts.size == 2 && parts.all { part ->
                                part == "24:00" || try {
                                    LocalTime.parse(part)
                                    true
                                } catch (e: DateTimeParseException) {
                                    // Each failed part is logged under the converter's tag before
                                    // the day is rejected.
                                    AppLog.log(6, converter.tag, e) { "Cannot parse time $part" }
                                    false
                                }
                            }
                        }
                    }
                    if (!allValid) {
                        converted[day]?.clear()
                        continue
                    }
                    for (range in ranges) {
                        // The full-day range is copied unchanged, so it is never shifted into the
                        // local zone.
                        if (range == "00:00-24:00") {
                            converted.getValue(day).add("00:00-24:00")
                        } else {
                            val parts = range.split("-")
                            val fromText = parts[0]
                            val toText = parts[1]
                            // A part for which parseTime returns null skips only that range, not
                            // the whole day.
                            val from = TradingHoursConverter.parseTime(fromText) ?: continue
                            val to = TradingHoursConverter.parseTime(toText) ?: continue
                            // Anchors the weekday inside the current Monday-to-Sunday week in the
                            // server zone, so the zone offsets applied are the ones in effect this
                            // week.
                            val dayStart = LocalDate.now().atStartOfDay(sourceZone).with(day).withHour(0).withMinute(0)
                            val start = dayStart.with(from)
                            // An end equal to LocalTime.MAX is taken as midnight at the start of
                            // the next day; an end earlier than the start, as in 22:00-02:00, is
                            // also placed on the next day so the range keeps a positive length.
                            val end = if (to == LocalTime.MAX) {
                                dayStart.plusDays(1L).with(LocalTime.MIDNIGHT)
                            } else if (to.isBefore(from)) {
                                dayStart.plusDays(1L).with(to)
                            } else {
                                dayStart.with(to)
                            }
                            // Converting both instants keeps the duration; only the wall-clock
                            // times and possibly the weekday change.
                            val localStart = start.withZoneSameInstant(localZone)
                            val localEnd = end.withZoneSameInstant(localZone)
                            // With the server two hours ahead of the device, Tuesday 01:00-03:00
                            // becomes Monday 23:00 to Tuesday 01:00, so Monday gets 23:00 to
                            // LocalTime.MAX and Tuesday gets LocalTime.MIN to 01:00; an unsplit
                            // range can also land on a different weekday than its source day.
                            if (localStart.dayOfWeek == localEnd.dayOfWeek) {
                                // The midnight flag for formatRange follows the server text and is
                                // true only when the source end was "24:00".
                                val endsAtMidnight = toText == "24:00"
                                converted.getValue(localStart.dayOfWeek)
                                    .add(converter.formatRange(localStart.toLocalTime(), localEnd.toLocalTime(), endsAtMidnight))
                            } else {
                                // The range crosses midnight in the local zone, split it over two days
                                converted.getValue(localStart.dayOfWeek)
                                    .add(converter.formatRange(localStart.toLocalTime(), LocalTime.MAX, false))
                                converted.getValue(localEnd.dayOfWeek)
                                    .add(
                                        converter.formatRange(
                                            LocalTime.MIN,
                                            localEnd.toLocalTime(),
                                            localEnd.toLocalTime() == LocalTime.MIDNIGHT
                                        )
                                    )
                            }
                        }
                    }
                }

                // Builds the final per-day lists in WEEK_DAYS order, and a day missing from
                // converted ends up empty.
                val merged: Map<DayOfWeek, List<String>> = TradingHoursConverter.WEEK_DAYS.associateWith { day ->
                    converted[day]?.let { dayRanges ->
                        when {
                            dayRanges.isEmpty() -> emptyList<String>()
                            dayRanges.size == 1 -> dayRanges
                            // Sunday ranges are only de-duplicated, not sorted or joined, so
                            // Sunday can still hold overlapping or unsorted ranges, including any
                            // from day names that fell back to Sunday.
                            day == DayOfWeek.SUNDAY -> dayRanges.distinct()
                            else -> {
                                // Parses the formatted text back into TimeRange values, which
                                // relies on formatRange output splitting into exactly two parts
                                // that parseTime can read; any entry that does not is dropped.
                                val sorted = dayRanges.mapNotNull { text ->
                                    val parts = text.split("-")
                                    if (parts.size != 2) return@mapNotNull null
                                    val start = TradingHoursConverter.parseTime(parts[0]) ?: return@mapNotNull null
                                    val end = TradingHoursConverter.parseTime(parts[1]) ?: return@mapNotNull null
                                    TradingHoursConverter.TimeRange(start, end)
                                }.sortedBy { it.start }
                                if (sorted.isEmpty()) {
                                    emptyList<String>()
                                } else {
                                    var ordered = sorted
                                    // Join overlapping or touching ranges
                                    if (ordered.size > 1) {
                                        val joined = ArrayList<TradingHoursConverter.TimeRange>()
                                        var current = ordered.first()
                                        for (next in ordered.drop(1)) {
                                            // current.end is after next.start minus one nanosecond
                                            // exactly when current.end is at or after next.start,
                                            // so touching ranges join too: 09:00-12:00 and
                                            // 12:00-15:00 become 09:00-15:00, while 09:00-12:00
                                            // and 13:00-15:00 stay apart.
                                            if (current.end.isAfter(next.start.minusNanos(1L))) {
                                                current = TradingHoursConverter.TimeRange(
                                                    minOf(current.start, next.start),
                                                    maxOf(current.end, next.end)
                                                )
                                            } else {
                                                joined.add(current)
                                                current = next
                                            }
                                        }
                                        // The last open range is added after the loop, because
                                        // inside the loop a range is added only when the next one
                                        // starts after a gap.
                                        joined.add(current)
                                        ordered = joined
                                    }
                                    // A joined end at LocalTime.MIDNIGHT is formatted with the
                                    // midnight flag set.
                                    ordered.map { range ->
                                        converter.formatRange(range.start, range.end, range.end == LocalTime.MIDNIGHT)
                                    }
                                }
                            }
                        }
                    } ?: emptyList()
                }

                // Turns the weekdays back into the same localized names used by sessions, so both
                // maps share their key text; mapKeys keeps WEEK_DAYS order.
                merged.mapKeys { (day, _) ->
                    val dayResources = dayNameMapper.resources
                    dayResources.getString(
                        when (day) {
                            DayOfWeek.MONDAY -> R.string.app_instrument_info_triple_swap_day_monday
                            DayOfWeek.TUESDAY -> R.string.app_instrument_info_triple_swap_day_tuesday
                            DayOfWeek.WEDNESDAY -> R.string.app_instrument_info_triple_swap_day_wednesday
                            DayOfWeek.THURSDAY -> R.string.app_instrument_info_triple_swap_day_thirsday
                            DayOfWeek.FRIDAY -> R.string.app_instrument_info_triple_swap_day_friday
                            DayOfWeek.SATURDAY -> R.string.app_instrument_info_triple_swap_day_saturday
                            DayOfWeek.SUNDAY -> R.string.app_instrument_info_triple_swap_day_sunday
                        }
                    )
                }
            } else {
                emptyMap()
            }

            // java.util.Calendar numbers days from 1 for Sunday to 7 for Saturday and uses the
            // device's default time zone, not the server zone used in the conversion above.
            val today = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                1 -> InstrumentScheduleData.WeekDay.SUNDAY
                2 -> InstrumentScheduleData.WeekDay.MONDAY
                3 -> InstrumentScheduleData.WeekDay.TUESDAY
                4 -> InstrumentScheduleData.WeekDay.WEDNESDAY
                5 -> InstrumentScheduleData.WeekDay.THURSDAY
                6 -> InstrumentScheduleData.WeekDay.FRIDAY
                7 -> InstrumentScheduleData.WeekDay.SATURDAY
                else -> InstrumentScheduleData.WeekDay.UNKNOWN
            }
            val todayName = dayName(today)
            // Today's entry is found by its localized name in the server-time sessions, not the
            // local ones, and its ranges are joined with a comma and a space after the day name.
            val todaySessions = "$todayName ${sessions[todayName]?.joinToString(", ")}"

            // Labels are chosen by enum ordinal, so reordering the enum's constants changes which
            // label is shown; ordinals without a label get the empty stub, and an ordinal past the
            // handled ones throws.
            val executionType = resources.getString(
                when (details.executionType.ordinal) {
                    0, 1 -> R.string.empty_stub
                    2 -> R.string.app_instrument_info_execution_type_instant
                    3 -> R.string.app_instrument_info_execution_type_market
                    4 -> R.string.empty_stub
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Contract size is formatted with the shared decimal format and then passed through
            // cleanNumber.
            val contractSize = cleanNumber(Formats.decimalFormat.format(details.contractSize))
            val swapType = resources.getString(
                when (details.swapType.ordinal) {
                    0, 4, 5, 8, 9 -> R.string.empty_stub
                    1 -> R.string.app_instrument_info_swap_type_disabled
                    2 -> R.string.app_instrument_info_swap_type_in_points
                    3 -> R.string.app_instrument_info_swap_type_in_base_currency
                    6 -> R.string.app_instrument_info_swap_type_in_percentage_from_current_price
                    7 -> R.string.app_instrument_info_swap_type_in_percentage_from_open_price
                    10 -> R.string.app_instrument_info_swap_type_in_profit_currency
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Ordinal 0 gives the empty stub and ordinals 1 to 7 map Monday to Sunday, reusing the
            // same day strings as the session keys.
            val tripleSwapDay = resources.getString(
                when (details.tripleSwapDay.ordinal) {
                    0 -> R.string.empty_stub
                    1 -> R.string.app_instrument_info_triple_swap_day_monday
                    2 -> R.string.app_instrument_info_triple_swap_day_tuesday
                    3 -> R.string.app_instrument_info_triple_swap_day_wednesday
                    4 -> R.string.app_instrument_info_triple_swap_day_thirsday
                    5 -> R.string.app_instrument_info_triple_swap_day_friday
                    6 -> R.string.app_instrument_info_triple_swap_day_saturday
                    7 -> R.string.app_instrument_info_triple_swap_day_sunday
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            // Arguments are positional, so their order has to match the Info constructor; sessions
            // and localSessions are passed as immutable maps.
            OrderAction.InfoLoaded(
                InstrumentScreen.Section.Info(
                    details.description,
                    executionType,
                    contractSize,
                    details.marginCurrency,
                    swapType,
                    tripleSwapDay,
                    details.swapLong,
                    details.swapShort,
                    todaySessions,
                    todayName,
                    sessions.toImmutableMap(),
                    localSessions.toImmutableMap(),
                    eventsState,
                )
            )
        }
        is RequestResult.Failure -> OrderAction.InfoFailed(infoResult.error)
    }

    flow<OrderAction> {
        emit(effect)
        // Only a successful news result opens the live subscription; a missing or failed request
        // ends the flow after the first emission.
        val news = economicEvents?.getOrNull()
        if (news != null) {
            // The filter is read again when the flow is collected rather than reused from the
            // fetch, and the stream key comes from the news response.
            val request = EconomicEventsRequest(economicEventsFilter(), news.streamKey, action.symbol)
            // Captures the flow's collector so the forwarding lambda emits each EconomicEvents
            // update into this flow.
            val collector = this
            // Collecting suspends this flow for as long as the subscription keeps producing, so
            // the returned flow stays open with it.
            instrumentRepo.subscribeEconomicEvents(request).collect(
                EconomicEventsCollector(
                    FlowCollector<InstrumentUpdate.EconomicEvents> { update -> collector.emit(update) },
                    this@handleInstrumentInfo
                )
            )
        }
    }
}
