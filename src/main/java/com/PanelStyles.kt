/*
 * Compose helpers that build a trading dialog panel: ActionPanel puts a TradingCard inside
 * PanelFrame's Dialog and routes the card's main content through VerticalSpacer, a custom wrapping
 * row layout. The shared dp values set the dialog's width bounds, the gaps in that layout and the
 * card paddings. The caller's modifier reaches only the Box in PanelFrame, and dismissing the
 * dialog calls the caller's onClick.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object PanelStyles {
	/**
	 * Minimum and maximum width of the Box that hosts the card in PanelFrame.
	 */
	val CardWidth = 280.dp
	val CardMaxWidth = 560.dp

	/**
	 * ActionPanel uses SmallSpacing as the vertical gap between rows and MediumSpacing as the
	 * horizontal gap between items.
	 */
	val SmallSpacing = 8.dp
	val MediumSpacing = 12.dp

	/**
	 * ContentPadding surrounds the whole card column; FormPadding and SheetPadding add space below
	 * the top and bottom slots.
	 */
	val ContentPadding = PaddingValues(24.dp)
	val FormPadding = PaddingValues(bottom = 16.dp)
	val SheetPadding = PaddingValues(bottom = 24.dp)

	@Composable
	fun TradingCard(
		content: @Composable () -> Unit,
		modifier: Modifier,
		topContent: (@Composable () -> Unit)?,
		bottomContent: (@Composable () -> Unit)?,
		shape: Shape,
		backgroundColor: Color,
		elevation: Dp,
		contentColor: Color,
		iconColor: Color,
		topContentColor: Color,
		bottomContentColor: Color
	) {
		// The card is always laid out with the plain Modifier; [modifier] is not applied.
		Surface(
			modifier = Modifier,
			shape = shape,
			color = backgroundColor,
			tonalElevation = elevation
		) {
			// Children stack in this order: top slot, then bottom slot, then main content last.
			Column(modifier = Modifier.padding(ContentPadding)) {
				// A null slot adds nothing, not even its padding box.
				topContent?.let { top ->
					CompositionLocalProvider(LocalContentColor provides topContentColor) {
						Box(modifier = Modifier.padding(FormPadding)) { top() }
					}
				}
				bottomContent?.let { bottom ->
					CompositionLocalProvider(LocalContentColor provides bottomContentColor) {
						Box(modifier = Modifier.padding(SheetPadding)) { bottom() }
					}
				}
				CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
			}
		}
	}
	@Composable
	fun VerticalSpacer(height: Dp, width: Dp, spacer: @Composable () -> Unit) {
		// Lays the children out in rows, wrapping when a row is full; rows are end-aligned.
		val measurePolicy = remember {
			MeasurePolicy { measurables, constraints ->
				val horizontalGap = width.roundToPx()
				val verticalGap = height.roundToPx()
				// Minimums are zeroed so each child takes its natural size; the maximum width
				// still caps it.
				val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
				val rows = mutableListOf<MutableList<Placeable>>()
				var rowWidth = 0
				placeables.forEach { placeable ->
					val current = rows.lastOrNull()
					// Example with maxWidth 300, gap 12 and three children of width 100: row
					// widths go 100, then 212, and 212 + 12 + 100 = 324 > 300 starts a new row. A
					// child wider than maxWidth gets a row to itself.
					if (current == null || rowWidth + horizontalGap + placeable.width > constraints.maxWidth) {
						rows.add(mutableListOf(placeable))
						rowWidth = placeable.width
					} else {
						current.add(placeable)
						rowWidth += horizontalGap + placeable.width
					}
				}
				// Each row's width is its children's widths plus one gap between each pair.
				val rowWidths = rows.map { row -> row.sumOf { it.width } + horizontalGap * (row.size - 1) }
				// With no children the width is 0, raised to the incoming minimum width.
				val layoutWidth = (rowWidths.maxOrNull() ?: 0).coerceAtLeast(constraints.minWidth)
				// Every row starts with one child, so maxOf never sees an empty row; the coerce
				// keeps the gap count at zero when there are no rows.
				val layoutHeight = rows.sumOf { row -> row.maxOf { it.height } } +
					verticalGap * (rows.size - 1).coerceAtLeast(0)
				layout(layoutWidth, layoutHeight) {
					var y = 0
					rows.forEachIndexed { index, row ->
						var x = layoutWidth - rowWidths[index]
						row.forEach { placeable ->
							placeable.place(x, y)
							x += placeable.width + horizontalGap
						}
						y += row.maxOf { it.height } + verticalGap
					}
				}
			}
		}
		Layout(content = spacer, measurePolicy = measurePolicy)
	}
	@Composable
	fun ActionPanel(
		onClick: () -> Unit,
		content: @Composable () -> Unit,
		modifier: Modifier,
		secondaryContent: (@Composable () -> Unit)?,
		topContent: (@Composable () -> Unit)?,
		bottomContent: (@Composable () -> Unit)?,
		shape: Shape,
		containerColor: Color,
		iconColor: Color,
		topContentColor: Color,
		bottomContentColor: Color,
		elevation: Dp,
		properties: DialogProperties
	) = PanelFrame(
	onClick = onClick, modifier = modifier, properties = properties,
	content = {
		TradingCard(
			content = {
				VerticalSpacer(height = SmallSpacing, width = MediumSpacing) {
					// The secondary content is emitted first, so it comes before the main content
					// in the row order.
					secondaryContent?.invoke()
					content()
				}
			},
			modifier = Modifier,
			topContent = topContent,
			bottomContent = bottomContent,
			shape = shape,
			backgroundColor = containerColor,
			elevation = elevation,
			contentColor = MaterialTheme.colorScheme.primary,
			iconColor = iconColor,
			topContentColor = topContentColor,
			bottomContentColor = bottomContentColor
		)
	})
	@Composable
	fun PanelFrame(
		onClick: () -> Unit,
		modifier: Modifier,
		properties: DialogProperties,
		content: @Composable () -> Unit
	) = Dialog(
		onDismissRequest = onClick,
		properties = properties
	) {
		// propagateMinConstraints passes the minimum width of at least CardWidth down to the
		// content, so the card is never narrower than 280dp.
		Box(
			modifier = modifier.widthIn(min = CardWidth, max = CardMaxWidth),
			propagateMinConstraints = true
		) {
			content()
		}
	}
}
