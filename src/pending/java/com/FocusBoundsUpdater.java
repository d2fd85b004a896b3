/*
 * Reacts to a scroll change on an accessibility node by comparing each tracked range's current
 * value with the value last recorded. If either side moved, it refreshes the screen bounds of two
 * tracked nodes, invalidates the owner's view, records the ranges for the node and passes its
 * layout node to the owner. Afterwards it stores the current range values in the change, so the
 * next run measures movement from this point.
 */
package com;

import android.graphics.Rect;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusBoundsUpdater extends kotlin.jvm.internal.Lambda implements Function0<Unit> {
	public final ScrollObservation change;
	public final androidx.compose.ui.platform.c owner;

	public FocusBoundsUpdater(ScrollObservation change, androidx.compose.ui.platform.c owner) {
		super(0);
		this.change = change;
		this.owner = owner;
	}

	@Override
	public final Unit invoke() {
		ScrollObservation change = this.change;
		AnchorInfo startRange = change.startRange;
		AnchorInfo endRange = change.endRange;
		Float startActualValue = change.startValue;
		Float endActualValue = change.endValue;
		// An offset stays zero when a range or its previous value is missing, so that side cannot
		// start a refresh.
		float startOffset = 0.0F;
		if (startRange != null && startActualValue != null) {
			startOffset = ((Number) startRange.value.invoke()).floatValue() - startActualValue;
		}

		float endOffset = 0.0F;
		if (endRange != null && endActualValue != null) {
			endOffset = ((Number) endRange.value.invoke()).floatValue() - endActualValue;
		}

		// Example: a start value recorded as 120 that now reads 150 gives an offset of 30, which
		// is enough to run the refresh.
		if (startOffset != 0.0F || endOffset != 0.0F) {
			androidx.compose.ui.platform.c owner = this.owner;
			// Maps the node id through the owner to the id used for the lookup further down.
			int nodeVirtualId = owner.A(change.nodeId);
			SemanticsWrapper focusedNode = (SemanticsWrapper) owner.t().b(owner.n);
			if (focusedNode != null) {
				// An IllegalStateException while computing bounds is caught, so a failure on one
				// node does not stop the rest of the refresh.
				try {
					AccessibilityBounds bounds = owner.p;
					if (bounds != null) {
						Rect rect = owner.k(focusedNode);
						bounds.info.setBoundsInScreen(rect);
					}
				} catch (IllegalStateException e) {
					// The bounds are left as they were.
				}
			}

			SemanticsWrapper otherNode = (SemanticsWrapper) owner.t().b(owner.o);
			if (otherNode != null) {
				try {
					AccessibilityBounds bounds = owner.q;
					if (bounds != null) {
						Rect rect = owner.k(otherNode);
						bounds.info.setBoundsInScreen(rect);
					}
				} catch (IllegalStateException e) {
					// The bounds are left as they were.
				}
			}

			// The view is invalidated whenever a change was seen, even if neither tracked node was
			// found.
			owner.d_3.invalidate();
			SemanticsWrapper wrapper = (SemanticsWrapper) owner.t().b(nodeVirtualId);
			if (wrapper != null) {
				SemanticsNode semanticsNode = wrapper.node;
				// Ranges are recorded and the layout node passed on only when both the semantics
				// node and its layout node exist.
				if (semanticsNode != null) {
					LayoutNode layoutNode = semanticsNode.c;
					if (layoutNode != null) {
						if (startRange != null) {
							owner.s.h(nodeVirtualId, startRange);
						}

						if (endRange != null) {
							owner.t.h(nodeVirtualId, endRange);
						}

						owner.w(layoutNode);
					}
				}
			}
		}

		// Runs whether or not anything moved, so the stored values always match the latest
		// reading.
		if (startRange != null) {
			change.startValue = startRange.value.invoke();
		}

		if (endRange != null) {
			change.endValue = endRange.value.invoke();
		}

		return Unit.INSTANCE;
	}
}
