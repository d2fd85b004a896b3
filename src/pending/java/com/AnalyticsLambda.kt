/*
 * Chooses one of five behaviours by kind, each reading the single captured value: building a
 * dismiss callback, rebuilding a drag state's anchors from a measured size, assembling request
 * metadata, returning the captured value, or passing a string on as an input event. Kinds 0, 2 and
 * 3 ignore the argument.
 */
package com

import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination.DismissCallback

import java.util.UUID

class AnalyticsLambda(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        val px = captured
        when(kind) {
            0 -> {
                val chart = px as AiAnalyticsChartAnalysisDestination
                return DismissCallback(chart)
            }
            1 -> {
                val dragBarHeight = px as AnchoredDragState
                val c = p0 as LayoutBounds
                // Anchors: bottom at 0, top at minus the measured height.
                val anchors = AnchorsBuilder<SheetLayout.Anchor>()
                anchors.add(SheetLayout.Anchor.Bottom, 0.0F)
                // The top anchor is the negated low 32 bits of the packed size, so a low part of
                // 400 gives an anchor at -400f.
                anchors.add(SheetLayout.Anchor.Top, -(c.size and 0xffffffffL).toInt().toFloat())
                val positions = anchors.positions
                val keys = anchors.keys
                // Trims the positions array to one entry per key, so with two keys only positions
                // 0 and 1 are kept.
                val newAnchors = AnchorMap(keys, positions.copyOfRange(0, keys.size))
                val _anchors = dragBarHeight.offsetState
                val targetValue = dragBarHeight.targetValueState
                // A NaN offset keeps the existing target; otherwise the anchor closest to the
                // current offset is chosen, falling back to the target when none is found.
                val target = if (!(_anchors as MutableFloatValueState).floatValue.isNaN()) {
                        newAnchors.closest((dragBarHeight.offsetState as MutableFloatValueState).floatValue) ?: targetValue.value
                    } else {
                        targetValue.value
                    }
                // Anchors and snapping are touched only when the anchor set changed; if the snap
                // fails, the target is stored as the drag target instead.
                if (dragBarHeight.anchors != newAnchors) {
                    (dragBarHeight.anchorsState as MutableStateHolderImpl).value = newAnchors
                    if (!dragBarHeight.trySnapTo(target)) {
                        (dragBarHeight.dragTargetState as MutableStateHolderImpl).value = target
                    }
                }

                return Unit
            }
            2 -> {
                val interceptor = px as RequestMetadata
                val metadata = Metadata()
                metadata.put(RequestMetadata.KEY_SOURCE, interceptor.sourceProvider.value())
                metadata.put(RequestMetadata.KEY_REQUEST_ID, UUID.randomUUID().toString())
                val args = interceptor.session.accountHolder.currentAccount.invoke() as Account
                // An account id of 0 adds no id fields, leaving only the source and a fresh random
                // request id.
                if (args.id != 0L) {
                    metadata.put(RequestMetadata.KEY_ID, args.id.toString())
                    metadata.put(RequestMetadata.KEY_SECONDARY_ID, args.secondaryId.toString())
                }

                return metadata
            }
            3 -> {
                return px
            }
            else -> {
                val listener = px as InputHandler.FunctionAdapter
                val it = p0 as String
                listener.accept(InputEvent(it))
                return Unit
            }
        }
    }

}
