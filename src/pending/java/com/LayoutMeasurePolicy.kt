/*
 * Measures text layout. It reuses the previous layout result when its inputs and the relevant
 * constraints still match, and otherwise lays the paragraph out afresh. A changed result is
 * published into the text state, which fires the layout callback and a focused-rect notification.
 * Both methods call layoutIntrinsics on the delegate before reading its intrinsics.
 */
package com

class LayoutMeasurePolicy(val textState: TextInputState, val onLayoutChanged: (CursorPosition) -> Unit, val value: TextInputValue, val layoutCache: TextOffsetMapping, val density: DensityScope, val singleLine: Int) : ComposableLambda3 {

    override fun maxIntrinsicWidth(scope: LayoutDirectionHolder, measurables: List<IntrinsicItem>, height: Int): Int {
        val textLayoutState = textState

        textLayoutState.delegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsics = textLayoutState.delegate.intrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")

        // Rounds up, so an intrinsic max width of 120.3 reports 121.
        return TextMath.ceilToInt(intrinsics.maxWidth)
    }

    override fun measure(scope: androidx.compose.ui.layout.MeasureScope, measurables: List<MeasurableItem>, constraints: Long): MeasuredLayout {
        val textLayoutState = textState
        // Read the previous layout result without recording a snapshot read.
        val snapshot = Snapshots.currentThreadSnapshot()
        val readObserver = snapshot?.readObserver
        val nonObservable = Snapshots.makeCurrentNonObservable(snapshot)
        // The finally block restores the prior observer even if the read throws, so later reads in
        // this pass are observed again.
        val proxy: ParentInfo? = try {
            textLayoutState.layoutResult
        } finally {
            Snapshots.restoreNonObservable(snapshot, nonObservable, readObserver)
        }
        val previous: CursorPosition? = proxy?.result
        val delegate = textLayoutState.delegate
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines
        val result: CursorPosition = run {
            if (previous != null) {
                val paragraph = previous.paragraph
                val input = previous.input
                // Reuse the previous layout when nothing that affects it has changed.
                if (!paragraph.intrinsics.hasStaleFonts) {
                    val previousConstraints = input.constraints
                    // Every layout input must match. Max width and height are compared only when
                    // soft wrap is on or overflow is 2, which matches the fresh path below: there,
                    // width is unbounded in the other case.
                    if (input.text == delegate.text && input.style.sameLayoutAs(delegate.style) &&
                        input.placeholders == delegate.placeholders && input.maxLines == maxLines &&
                        input.softWrap == softWrap && input.overflow == overflow &&
                        input.density == delegate.density && input.layoutDirection == layoutDirection &&
                        input.fontResolver == delegate.fontResolver &&
                        PackedConstraints.minWidth(constraints) == PackedConstraints.minWidth(previousConstraints) &&
                        (!softWrap && overflow != 2 ||
                            PackedConstraints.maxWidth(constraints) == PackedConstraints.maxWidth(previousConstraints) &&
                            PackedConstraints.maxHeight(constraints) == PackedConstraints.maxHeight(previousConstraints))) {
                        // Keeps the old paragraph but takes the new style and constraints, so the
                        // next reuse check compares against the latest constraints.
                        val reusedInput = LayoutInput(input.text, delegate.style, input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontResolver, constraints)
                        val width = TextMath.ceilToInt(paragraph.width)
                        // Packs width into the high 32 bits and height into the low 32, then
                        // coerces that size into the constraints.
                        val size = ConstraintMath.constrainSize(constraints, (TextMath.ceilToInt(paragraph.height).toLong() and 0xffffffffL) or (width.toLong() shl 32))
                        return@run CursorPosition(reusedInput, paragraph, size)
                    }
                }
            }
            // Must run before the intrinsics reads below, which throw otherwise.
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = PackedConstraints.minWidth(constraints)
            // Width is unbounded when soft wrap is off and overflow is not 2, or when the
            // constraints have no bounded width.
            var maxWidth = if (!softWrap && overflow != 2 || !PackedConstraints.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                PackedConstraints.maxWidth(constraints)
            }
            // With soft wrap off and overflow 2, the paragraph is limited to one line.
            val lines = if (!softWrap && overflow == 2) 1 else maxLines
            // With a minimum of 0, a maximum of 300 and an intrinsic max width of 120.4, the width
            // becomes 121; if minimum and maximum are both 200, it stays 200.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.intrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = TextMath.ceilToInt(intrinsics.maxWidth).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints = PackedConstraints.create(0, maxWidth, 0, PackedConstraints.maxHeight(constraints))
            val paragraph = LineLayout(intrinsics, paragraphConstraints, lines, delegate.overflow)
            val size = ConstraintMath.constrainSize(constraints, (TextMath.ceilToInt(paragraph.width).toLong() shl 32) or (TextMath.ceilToInt(paragraph.height).toLong() and 0xffffffffL))
            // Records the delegate's maxLines rather than the adjusted line count, and that value
            // is what the reuse check compares later.
            val input = LayoutInput(delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap, delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints)
            CursorPosition(input, paragraph, size)
        }
        val size = result.size
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Nothing is published when the result equals the previous one, so the callback and focus
        // notification fire only on a change.
        if (previous != result) {
            val coordinates = proxy?.decorationCoordinates
            (textLayoutState.layoutResultState as MutableStateHolderImpl).value = ParentInfo(coordinates, result)
            textLayoutState.isLayoutResultStale = false
            onLayoutChanged.invoke(result)
            FocusNotifier.notifyFocusedRect(textLayoutState, value, layoutCache)
        }

        // Single-line mode sets the minimum height to the rounded-up bottom of the first line; any
        // other value gives 0.
        val minHeight = if (singleLine == 1) TextMath.ceilToInt(result.paragraph.lineBottom(0)) else 0
        val minHeightDp: Float = density.toDp(minHeight)
        (textLayoutState.minHeightState as MutableStateHolderImpl).value = DpValue(minHeightDp)

        // Reports the first and last baselines, rounded to integers, as alignment lines.
        return scope.layout(width, height, mapOf(
            Pair(BaselineLines.first, Math.round(result.firstBaseline)),
            Pair(BaselineLines.last, Math.round(result.lastBaseline))
        ), PlacementLambda(0))
    }

}
