/*
 * Renders economic calendar events with Jetpack Compose in three forms: a compact list card, an
 * expanded card, and a detail block of values. Each form calls rememberActualValueState to get a
 * ValueState for the event. That state drives the actual-value slot (EventValue), the time chip
 * colors and, in the two cards, the dimming. The state starts Idle. For Pending values only, a
 * coroutine switches it to a per-second Countdown shortly before the event time, then to Loading
 * or Unavailable. ImpactIndicator and EventValues read EventCardStyle from the theme extensions,
 * and its layout ordinal picks between two visual variants.
 */
package com

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.pellaza.uikit.utils.rotated
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Displays event value
 */
@Composable
fun EventValue(event: CalendarEvent, status: ValueState) {

    // Picks the actual-value slot by value type. Only the Pending branch consults status, so
    // Empty, Plain, Rising and Falling events look the same whatever the ValueState is. Every
    // variant uses the body style and differs only in text color and the trailing arrow.
    when (val type = event.valueType) {

        is CalendarEvent.ValueType.Empty -> AutoSizedText(
            "—",
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.body
        )

        is CalendarEvent.ValueType.Pending -> when (status) {
            is ValueState.Idle, is ValueState.Unavailable -> AutoSizedText(
                "—",
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.body
            )

            is ValueState.Countdown -> {

                // The countdown text is built in rememberActualValueState from the milliseconds
                // left. It is shown in the warning color until the state moves to Loading or
                // Unavailable.
                AutoSizedText(
                    status.text,
                    color = AppTheme.colors.warning,
                    style = AppTheme.typography.body
                )

            }

            is ValueState.Loading -> Loader(size = LoaderSize.Small)

        }

        is CalendarEvent.ValueType.Plain -> AutoSizedText(
            type.value,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )

        is CalendarEvent.ValueType.Rising -> Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoSizedText(
                type.value,
                color = AppTheme.colors.positive,
                style = AppTheme.typography.body
            )
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // announce only the value text.
            Icon(
                painterResource(R.drawable.ic_economic_calendar_event_arrow_up),
                null,
                tint = AppTheme.colors.positive
            )
        }

        is CalendarEvent.ValueType.Falling -> Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoSizedText(
                type.value,
                color = AppTheme.colors.negative,
                style = AppTheme.typography.body
            )
            // the up arrow turned upside down
            Icon(
                painterResource(R.drawable.ic_economic_calendar_event_arrow_up).rotated(degrees = 180f),
                null,
                tint = AppTheme.colors.negative
            )
        }
    }
}

/**
 * Small badge with 4dp rounded corners, badge colors and caption text. EventStatus uses it for its
 * one or two status labels.
 */
@Composable
fun CalendarText(text: String) = Box(
    Modifier
        .clip(RoundedCornerShape(4.dp))
        .background(AppTheme.colors.badgeBackground)
        .padding(horizontal = 8.dp, vertical = 2.dp)
) {
    AutoSizedText(
        text,
        color = AppTheme.colors.badgeText,
        style = AppTheme.typography.caption
    )
}

/**
 * Emits nothing for None, one badge for One, and two badges 4dp apart for Two. The cards check for
 * One or Two themselves to decide whether to add a gap before this.
 */
@Composable
fun EventStatus(status: CalendarEvent.EventStatus) {

    when (status) {
        is CalendarEvent.EventStatus.None -> Unit

        is CalendarEvent.EventStatus.One -> CalendarText(status.text)

        is CalendarEvent.EventStatus.Two -> {

            CalendarText(status.first)

            Spacer(Modifier.size(4.dp))

            CalendarText(status.second)

        }
    }
}

/**
 * Compact list row: a left column with the time chip, impact marks and reminder button, a middle
 * column with title, badges and the three values, and a trailing chevron. clickable comes before
 * padding, so the 16dp side padding is part of the click area.
 */
@Composable
fun EventCard(event: CalendarEvent, onClick: () -> Unit) = Column(
    Modifier
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp)
) {

    // The state is remembered per event.id, so recompositions for the same event keep the running
    // countdown instead of resetting it to Idle.
    val status = rememberActualValueState(event)
    val eventStatus = event.status
    // fades the row while no actual value can be shown
    val dimmed = event.muted || status is ValueState.Loading || status is ValueState.Unavailable
    val style = AppTheme.extensions.getStyle(EventCardStyle.Key)

    // The alpha sits on the whole inner row, so time, impact, values and chevron all fade to 60%
    // together. The divider below stays fully opaque.
    Row(
        Modifier
            .fillMaxWidth()
            .alpha(if (dimmed) 0.6f else 1f)
            .padding(vertical = 16.dp)
    ) {

        Column(
            Modifier.widthIn(min = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val isCountdown = status is ValueState.Countdown
            // A running countdown switches the time chip from the normal time colors to the
            // countdown colors.
            val timeColors = if (isCountdown) style.countdownColors() else style.timeColors()

            // A countdown takes precedence over BORDER, so a countdown chip is always filled. A
            // BORDER chip outside a countdown gets a 1dp divider outline and no fill; any other
            // style is filled with the time colors. The clip comes first so the fill follows
            // style.timeShape.
            val timeModifier = Modifier.clip(style.timeShape).let {
                when {
                    isCountdown -> it.background(timeColors.background)
                    event.timeStyle == CalendarEvent.TimeStyle.BORDER ->
                        it.border(1.dp, AppTheme.colors.divider, style.timeShape)
                    else -> it.background(timeColors.background)
                }
            }

            // Padding is added after the background or border, so the 4dp by 2dp inset sits inside
            // the chip.
            AutoSizedText(
                CalendarFormat.time.format(event.eventTime),
                timeModifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = timeColors.content,
                style = AppTheme.typography.caption
            )

            Spacer(Modifier.size(4.dp))

            ImpactIndicator(event.impact)

            Spacer(Modifier.size(4.dp))

            // The tap goes to the event's own reminder callback, not the card's onClick. In
            // inspection mode the button gets a light gray background so its 28x18dp bounds are
            // visible in previews.
            SmallIconButton(
                onClick = { event.onReminderClick() },
                modifier = Modifier
                    .width(28.dp)
                    .height(18.dp)
                    .let { if (LocalInspectionMode.current) it.background(Color.LightGray) else it },
                content = ReminderIcon
            )
        }

        Spacer(Modifier.size(16.dp))

        // Takes all width left between the fixed left column (at least 40dp), the 16dp gap and the
        // chevron.
        Column(Modifier.weight(1f)) {

            Row {

                // weight(1f) lets the title take the free width and pushes any badges to the end
                // of the row.
                AutoSizedText(
                    event.valueTitle,
                    Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )

                // The gap is added only when a badge follows. With None the title runs to the end
                // of the row.
                if (eventStatus is CalendarEvent.EventStatus.One || eventStatus is CalendarEvent.EventStatus.Two) {
                    Spacer(Modifier.size(16.dp))
                }

                EventStatus(eventStatus)
            }

            Spacer(Modifier.size(8.dp))

            Row {

                // The actual column and both LabeledValue columns each have weight(1f), so they
                // split the width evenly; for example, 240dp gives 80dp each.
                Column(Modifier.weight(1f)) {

                    Spacer(Modifier.size(2.dp))

                    EventValue(event, status)

                    AutoSizedText(
                        stringResource(R.string.app_more_economic_calendar_data_actual),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }

                LabeledValue(
                    event.forecast,
                    stringResource(R.string.app_more_economic_calendar_data_forecast)
                )

                LabeledValue(
                    event.last,
                    stringResource(R.string.app_more_economic_calendar_data_previous)
                )
            }
        }

        Spacer(Modifier.size(6.dp))

        AppIcons.ChevronRight.Content(Modifier.alignByBaseline(), AppTheme.colors.textSecondary)
    }

    // Sits outside the dimmed row, inset by the column's 16dp side padding.
    HorizontalDivider(color = AppTheme.colors.divider)
}

/**
 * Section heading in title typography, secondary color, with 16dp padding on every side.
 */
@Composable
fun EventTitle(value: String) = AutoSizedText(
    value,
    Modifier.padding(16.dp),
    AppTheme.colors.textSecondary,
    style = AppTheme.typography.title
)

/**
 * Detail block for one event. A header row holds the impact marks, time chip, date, status badges
 * and reminder button. Below it, a rounded panel holds actual, forecast and previous values
 * separated by vertical dividers. Unlike the cards it has no click handler and no dimming.
 */
@Composable
fun EventValues(event: CalendarEvent) {

    val status = rememberActualValueState(event)

    val eventStatus = event.status
    val time = event.eventTime
    val impact = event.impact
    val style = AppTheme.extensions.getStyle(EventCardStyle.Key)

    Column(Modifier.fillMaxWidth()) {

        Row(verticalAlignment = Alignment.CenterVertically) {

            val isCountdown = status is ValueState.Countdown
            val timeColors = if (isCountdown) style.countdownColors() else style.timeColors()

            // Layout ordinal 0 wraps the impact marks in a 1dp outlined box with 4dp corners;
            // ordinal 1 shows them bare. The same ordinals choose dots or bars inside
            // ImpactIndicator.
            when (style.layout.ordinal) {
                0 -> Box(
                    Modifier
                        .padding(start = 1.dp)
                        .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ImpactIndicator(impact)
                }

                1 -> ImpactIndicator(impact)

                else -> throw NoWhenBranchMatchedException()
            }

            Spacer(Modifier.size(8.dp))

            // Here the time chip is filled only during a countdown. Otherwise the time text has no
            // background or border, and event.timeStyle is not consulted.
            Box(
                Modifier
                    .clip(style.timeShape)
                    .let { if (isCountdown) it.background(timeColors.background) else it }
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                AutoSizedText(
                    CalendarFormat.time.format(time),
                    color = timeColors.content,
                    style = AppTheme.typography.caption
                )
            }

            Spacer(Modifier.size(8.dp))

            // The date takes the spare width, which pushes the badges and reminder button to the
            // end of the header row.
            AutoSizedText(
                CalendarFormat.date.format(time),
                Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption
            )

            Spacer(Modifier.size(8.dp))

            // on compact screens the status moves to its own line below
            if (!isCompactScreen()) {

                EventStatus(eventStatus)

                Spacer(Modifier.size(4.dp))

                SmallIconButton(
                    onClick = { event.onReminderClick() },
                    modifier = Modifier
                        .width(28.dp)
                        .height(18.dp)
                        .let { if (LocalInspectionMode.current) it.background(Color.LightGray) else it },
                    content = ReminderIcon
                )
            }
        }

        // Counterpart of the header-row check. When isCompactScreen() is true, the badges and
        // reminder button are placed on this second line instead.
        if (isCompactScreen()) {

            Spacer(Modifier.size(6.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {

                // Matches the 1dp start padding given to the outlined impact box in the header
                // row.
                Spacer(Modifier.size(1.dp))

                EventStatus(eventStatus)

                Spacer(Modifier.size(4.dp))

                SmallIconButton(
                    onClick = { event.onReminderClick() },
                    modifier = Modifier
                        .width(28.dp)
                        .height(18.dp)
                        .let { if (LocalInspectionMode.current) it.background(Color.LightGray) else it },
                    content = ReminderIcon
                )
            }
        }

        Spacer(Modifier.size(20.dp))

        // Padding comes after clip and background, so the 17dp vertical space lies inside the
        // rounded surface.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.surfaceSecondary)
                .padding(vertical = 17.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(Modifier.size(8.dp))

            // Actual, forecast and previous each take weight(1f) and split the panel evenly.
            // Passing true to LabeledValue centers forecast and previous to match the centered
            // actual column.
            Row {

                Column(
                    Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(Modifier.size(2.dp))

                    EventValue(event, status)

                    AutoSizedText(
                        stringResource(R.string.app_more_economic_calendar_data_actual),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }

                // Fixed 36dp height, so the dividers do not stretch with the values.
                VerticalDivider(Modifier.height(36.dp), color = AppTheme.colors.divider)

                LabeledValue(
                    event.forecast,
                    stringResource(R.string.app_more_economic_calendar_data_forecast),
                    true
                )

                VerticalDivider(Modifier.height(36.dp), color = AppTheme.colors.divider)

                LabeledValue(
                    event.last,
                    stringResource(R.string.app_more_economic_calendar_data_previous),
                    true
                )
            }
        }
    }
}

/**
 * Draws three impact marks inside a 16dp-tall centered box. impactItem.ordinal decides how many
 * marks are colored and in which color. The style layout ordinal decides whether the marks are
 * dots or bars.
 */
@Composable
fun ImpactIndicator(impactItem: CalendarEvent.ImpactItem) {

    val layout = AppTheme.extensions.getStyle(EventCardStyle.Key).layout

    Box(Modifier.height(16.dp), contentAlignment = Alignment.Center) {

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {

            // colors of the three marks, from left to right
            val colors = when (impactItem.ordinal) {
                // Ordinal 0 lights all three marks in the negative color.
                0 -> Triple(AppTheme.colors.negative, AppTheme.colors.negative, AppTheme.colors.negative)
                // Ordinal 1 lights the first two marks in the warning color and leaves the third
                // in the tertiary color.
                1 -> Triple(AppTheme.colors.warning, AppTheme.colors.warning, AppTheme.colors.textTertiary)
                // Ordinal 2 lights only the first mark, in the positive color.
                2 -> Triple(AppTheme.colors.positive, AppTheme.colors.textTertiary, AppTheme.colors.textTertiary)
                else -> throw NoWhenBranchMatchedException()
            }

            // marks are dots or rising bars depending on the card style
            when (layout.ordinal) {
                // Three 6dp circles with 5dp gaps make the group 28dp wide.
                0 -> {
                    Canvas(Modifier.size(6.dp)) { drawCircle(colors.first) }
                    Spacer(Modifier.size(5.dp))
                    Canvas(Modifier.size(6.dp)) { drawCircle(colors.second) }
                    Spacer(Modifier.size(5.dp))
                    Canvas(Modifier.size(6.dp)) { drawCircle(colors.third) }
                }

                // Bars 4dp wide and 5, 8 and 11dp tall with 2dp gaps make the group 16dp wide. The
                // row's bottom alignment lines up their bases, so they rise from left to right.
                1 -> {
                    // 50 percent rounding on a 4dp-wide bar gives a 2dp radius, which makes both
                    // ends fully round.
                    val shape = RoundedCornerShape(percent = 50)
                    Box(Modifier.size(4.dp, 5.dp).background(colors.first, shape))
                    Spacer(Modifier.size(2.dp))
                    Box(Modifier.size(4.dp, 8.dp).background(colors.second, shape))
                    Spacer(Modifier.size(2.dp))
                    Box(Modifier.size(4.dp, 11.dp).background(colors.third, shape))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * Larger card variant: it adds a subtitle line above a title of up to two lines and dims to 40%
 * instead of 60%. The click handler sits on the inner row only. A 16dp-inset divider is drawn only
 * while expanded is true.
 */
@Composable
fun ExpandedEventCard(
    event: CalendarEvent,
    expanded: Boolean,
    onClick: () -> Unit
) {

    Column {

        val status = rememberActualValueState(event)
        val eventStatus = event.status
        // fades the row while no actual value can be shown
        val dimmed = event.muted || status is ValueState.Loading || status is ValueState.Unavailable
        val style = AppTheme.extensions.getStyle(EventCardStyle.Key)

        // Order matters: clickable comes before alpha and padding, so the whole padded row reacts
        // to taps, and the dimming leaves the click area unchanged.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .alpha(if (dimmed) 0.4f else 1f)
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {

            Column(
                Modifier.widthIn(min = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                val isCountdown = status is ValueState.Countdown
                val timeColors = if (isCountdown) style.countdownColors() else style.timeColors()

                val timeModifier = Modifier.clip(style.timeShape).let {
                    when {
                        isCountdown -> it.background(timeColors.background)
                        event.timeStyle == CalendarEvent.TimeStyle.BORDER ->
                            it.border(1.dp, AppTheme.colors.divider, style.timeShape)
                        else -> it.background(timeColors.background)
                    }
                }

                // The chip modifier goes on a wrapping Box, so the time text keeps its own default
                // modifier.
                Box(timeModifier.padding(horizontal = 4.dp, vertical = 2.dp)) {
                    AutoSizedText(
                        CalendarFormat.time.format(event.eventTime),
                        color = timeColors.content,
                        style = AppTheme.typography.caption
                    )
                }

                Spacer(Modifier.size(8.dp))

                ImpactIndicator(event.impact)

                Spacer(Modifier.size(4.dp))

                SmallIconButton(
                    onClick = { event.onReminderClick() },
                    modifier = Modifier
                        .width(28.dp)
                        .height(18.dp)
                        .let { if (LocalInspectionMode.current) it.background(Color.LightGray) else it },
                    content = ReminderIcon
                )
            }

            Spacer(Modifier.size(8.dp))

            Column(Modifier.weight(1f)) {

                Row {

                    // The subtitle takes the free width with a 2dp vertical inset, which pushes
                    // the badges to the end of the row.
                    AutoSizedText(
                        event.subtitle,
                        Modifier
                            .padding(vertical = 2.dp)
                            .weight(1f),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.caption
                    )

                    if (eventStatus is CalendarEvent.EventStatus.One || eventStatus is CalendarEvent.EventStatus.Two) {
                        Spacer(Modifier.size(16.dp))
                    }

                    EventStatus(eventStatus)
                }

                Spacer(Modifier.size(6.dp))

                // The title may wrap to two lines here, while the compact card gives AutoSizedText
                // no maxLines.
                AutoSizedText(
                    event.valueTitle,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )

                Spacer(Modifier.size(8.dp))

                Row {

                    Column(Modifier.weight(1f)) {

                        Spacer(Modifier.size(2.dp))

                        EventValue(event, status)

                        AutoSizedText(
                            stringResource(R.string.app_more_economic_calendar_data_actual),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                    }

                    LabeledValue(
                        event.forecast,
                        stringResource(R.string.app_more_economic_calendar_data_forecast)
                    )

                    LabeledValue(
                        event.last,
                        stringResource(R.string.app_more_economic_calendar_data_previous)
                    )
                }
            }

            Spacer(Modifier.size(6.dp))

            AppIcons.ChevronRight.Content(Modifier.alignByBaseline(), AppTheme.colors.textSecondary)
        }

        // Without expanded there is no divider under this card, and the next item follows
        // directly.
        if (expanded) {
            HorizontalDivider(
                Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.divider
            )
        }
    }
}

/**
 * RowScope receiver so the column can use weight(1f) and share the row evenly with its siblings.
 * highlighted switches the alignment from start to center. For example, an empty value shows "—"
 * in the tertiary color, and "1.2%" shows as is in the primary color.
 */
@Composable
fun RowScope.LabeledValue(
    value: String,
    label: String,
    highlighted: Boolean = false
) = Column(
    Modifier.weight(1f),
    horizontalAlignment = if (highlighted) Alignment.CenterHorizontally else Alignment.Start
) {

    // Emptiness is the only check, so a blank string with spaces still shows in the primary color.
    val valueColor = if (value.isEmpty()) AppTheme.colors.textTertiary else AppTheme.colors.textPrimary

    AutoSizedText(
        if (value.isEmpty()) "—" else value,
        color = valueColor,
        style = AppTheme.typography.body
    )

    Spacer(Modifier.size(2.dp))

    AutoSizedText(
        label,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
}

/**
 * Returns the current ValueState for the event. Reading .value during composition subscribes the
 * caller, so it recomposes on every countdown tick and on the final state change. For non-Pending
 * events the state stays Idle, unless it already changed while the event was Pending.
 */
@Composable
fun rememberActualValueState(event: CalendarEvent): ValueState =
    remember(event.id) { mutableStateOf<ValueState>(ValueState.Idle) }.also { state ->
        // start countdown
        if (event.valueType is CalendarEvent.ValueType.Pending) {
            // The coroutine runs only while the value type is Pending in composition. It is
            // cancelled when the event leaves composition or its id changes. After the countdown,
            // hasActual picks Loading or Unavailable.
            LaunchedEffect(event.id) {

                fun print(millis: Long) {
                    state.value = ValueState.Countdown(CalendarFormat.countdown.format(millis))
                }

                // The first wait lasts until five minutes before the event, and never goes below
                // zero. With the event 10 minutes away it waits 5 minutes. With the event 2
                // minutes away, or already past, it does not wait at all.
                var time = max(0L, event.eventTime - System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5))
                val step = 1000L

                delay(time)
                // The remaining time is re-read from the clock after the wait, so the countdown
                // starts from the real time left rather than an assumed five minutes. For a past
                // event the value is zero or negative and the loop is skipped.
                time = event.eventTime - System.currentTimeMillis()

                // Shows the remaining time, then sleeps at most one second. With 2500ms left it
                // shows 2500, 1500 and 500, sleeps 1000, 1000 and 500ms, then exits at -500. The
                // count steps down by a fixed 1000ms per tick, not by re-reading the clock.
                while (time > 0) {
                    print(time)
                    delay(min(step, time))
                    time -= step
                }

                // update state
                state.value =
                    if ((event.valueType as CalendarEvent.ValueType.Pending).hasActual) ValueState.Loading else ValueState.Unavailable
            }
        }
    }.value
