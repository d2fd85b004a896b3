/*
 * Lays out a text field that can be wider than its slot. The child is measured, with no width
 * limit when its text does not fit. The reported size is then clipped to the available width, and
 * HorizontalScrollPlacement places the child. The four constructor values define equality, so
 * modifiers built from equal values compare and hash alike.
 */
package com

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class HorizontalScrollLayoutModifier(
  val scrollerPosition: ScrollerPosition,
  val cursorOffset: Int,
  val transformedText: TransformedText,
  val textLayoutResultProvider: () -> TextLayoutResultWithSource?
) : LayoutModifier {

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // Measure with unbounded width only when the text does not fit into the available width.
    val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
      constraints
    } else {
      // Int.MAX_VALUE lets the child take its whole text width, for example 900 px of text in a
      // 300 px slot.
      constraints.copy(maxWidth = Int.MAX_VALUE)
    }
    val textFieldPlaceable: Placeable = measurable.measure(childConstraints)

    // In that example the width is 300 while the placeable stays 900 wide. The placement receives
    // both values.
    val width = minOf(textFieldPlaceable.width, constraints.maxWidth)
    val height = textFieldPlaceable.height

    return layout(
      width,
      height,
      emptyMap(),
      HorizontalScrollPlacement(this@HorizontalScrollLayoutModifier, this, textFieldPlaceable, width)
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HorizontalScrollLayoutModifier) return false

    if (scrollerPosition != other.scrollerPosition) return false
    if (cursorOffset != other.cursorOffset) return false
    if (transformedText != other.transformedText) return false
    if (textLayoutResultProvider != other.textLayoutResultProvider) return false

    return true
  }

  override fun hashCode(): Int {
    var result = scrollerPosition.hashCode()
    // Combines the same four fields that equals compares, using the usual multiplier of 31, so
    // equal instances hash equally.
    result = 31 * result + cursorOffset
    result = 31 * result + transformedText.hashCode()
    result = 31 * result + textLayoutResultProvider.hashCode()
    return result
  }

  override fun toString(): String {
    return "HorizontalScrollLayoutModifier(" +
      "scrollerPosition=$scrollerPosition, " +
      "cursorOffset=$cursorOffset, " +
      "transformedText=$transformedText, " +
      "textLayoutResultProvider=$textLayoutResultProvider" +
      ")"
  }
}
