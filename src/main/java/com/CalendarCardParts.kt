package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What the calendar's event card (first-commit EconomicCalendarEventKt) draws with and no file
 * holds (written): its text, value states, time formats, card style, small buttons and icons.
 */

/** A one-line text (cut with an ellipsis when it does not fit). */
@Composable
fun AutoSizedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = 1,
) = Text(text, modifier, color = color, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

/** The state of an event's actual value while it is awaited. */
sealed interface ValueState {
    data object Idle : ValueState
    /** Minutes and seconds left before the release. */
    data class Countdown(val text: String) : ValueState
    /** Released, the value is on its way. */
    data object Loading : ValueState
    /** Released with no value to come. */
    data object Unavailable : ValueState
}

/** A progress circle of [size]. */
@Composable
fun Loader(size: LoaderSize, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(size.size), strokeWidth = size.strokeWidth)
    }
}

/** Formats of epoch milliseconds (a duration for [countdown]). */
class MillisFormat(private val format: (Long) -> String) {
    fun format(millis: Long): String = format.invoke(millis)
}

/** The calendar's time formats: the event's time of day, its day, and the countdown before it. */
object CalendarFormat {
    val time = MillisFormat { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
    val date = MillisFormat { SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(it) }
    val countdown = MillisFormat { String.format(Locale.US, "%02d:%02d", it / 60_000, it / 1000 % 60) }
}

/** The event card's look: the time badge's shape and colours, and the impact marks' layout. */
class EventCardStyle(val timeShape: Shape, val layout: Layout) {
    /** Dots in a bordered box, or rising bars. */
    enum class Layout { Dots, Bars }

    class TimeColors(val background: Color, val content: Color)

    @Composable
    fun timeColors() = TimeColors(AppTheme.colors.badgeBackground, AppTheme.colors.badgeText)

    @Composable
    fun countdownColors() = TimeColors(AppTheme.colors.warning, AppTheme.colors.onAccent)

    /** The key the theme's extensions hold the style under. */
    object Key
}

/** The theme's component styles. */
object ThemeExtensions {
    private val eventCard = EventCardStyle(RoundedCornerShape(4.dp), EventCardStyle.Layout.Dots)

    fun getStyle(key: EventCardStyle.Key): EventCardStyle = eventCard
}

val AppTheme.extensions: ThemeExtensions get() = ThemeExtensions

/** A small icon button: [content] is its icon. */
@Composable
fun SmallIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    IconButton(onClick = onClick, modifier = modifier, content = content)

/** The event card's reminder icon. */
val ReminderIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_economic_calendar_reminder), null, tint = AppTheme.colors.textSecondary)
}

/** A narrow screen (the card then puts the event's tags on their own line). */
@Composable
fun isCompactScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 360

val AppIcons.ChevronRight: AppIcon get() = AppIcon(R.drawable.ic_master_arrow_right)

/** The icon drawn in [tint] (the card's form of [AppIcon.Image]). */
@Composable
fun AppIcon.Content(modifier: Modifier, tint: Color) = Image(tint, modifier)
