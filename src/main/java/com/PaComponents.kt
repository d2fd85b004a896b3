package com

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** The large filled button of the start screens. */
@Composable
fun PaButtonPrimaryLarge(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    FbsButton(text = title, onClick = onClick, modifier = modifier)

/** The large secondary button of the start screens (the surface colour, the text in the accent). */
@Composable
fun PaButtonSecondaryLarge(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    FbsButton(
        text = title,
        onClick = onClick,
        modifier = modifier,
        containerColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.accent,
    )

/** The start screens' loading indicator. */
@Composable
fun PorscheLoader(modifier: Modifier = Modifier) = CircularProgressIndicator(modifier = modifier, color = AppTheme.colors.accent)

/** A part of [PaClickableText]'s text that reacts to a tap. */
class ClickableLink(val text: String, val onClick: () -> Unit)

/** [text] with each link's text underlined and clickable. */
@Composable
fun PaClickableText(text: String, links: List<ClickableLink>, style: TextStyle, modifier: Modifier = Modifier) {
    val linkStyles = TextLinkStyles(SpanStyle(color = AppTheme.colors.accent, textDecoration = TextDecoration.Underline))
    val annotated = buildAnnotatedString {
        append(text)
        for (link in links) {
            val start = text.indexOf(link.text)
            if (start >= 0) {
                addLink(LinkAnnotation.Clickable(link.text, linkStyles) { link.onClick() }, start, start + link.text.length)
            }
        }
    }
    Text(text = annotated, modifier = modifier, style = style)
}

/**
 * [duration] as its [parts] largest non-zero units from [largestUnit] down to seconds, e.g.
 * "5h 30m" or "12m 5s" (a negative duration counts as zero).
 */
fun formatDateTime(duration: Duration, largestUnit: DurationUnit, parts: Int): String {
    val units = listOf(DurationUnit.DAYS to "d", DurationUnit.HOURS to "h", DurationUnit.MINUTES to "m", DurationUnit.SECONDS to "s")
        .dropWhile { it.first > largestUnit }
    val whole = duration.coerceAtLeast(Duration.ZERO)
    val values = units.mapIndexed { index, (unit, label) ->
        val inUnit = whole.toLong(unit)
        // Each unit below the largest shows only what the next larger one leaves.
        (if (index == 0) inUnit else inUnit % (if (unit == DurationUnit.HOURS) 24 else 60)) to label
    }
    val shown = values.dropWhile { it.first == 0L }.take(parts).ifEmpty { listOf(0L to "s") }
    return shown.joinToString(" ") { (value, label) -> "$value$label" }
}

/** The start screen's background and foreground art. */
interface AuthDecorations {
    @Composable
    fun Background(loading: Boolean)

    @Composable
    fun Foreground()

    /** The plain decorations: the theme's background colour, nothing in front. */
    object Plain : AuthDecorations {
        @Composable
        override fun Background(loading: Boolean) {
            Box(Modifier.fillMaxSize().background(AppTheme.colors.background))
        }

        @Composable
        override fun Foreground() = Unit
    }
}
