/*
 * One-argument callback whose variant chooses among three tasks. Variant 0 finishes a
 * ConnectionSession, variant 1 visits DropTargetNodes during a drag-and-drop traversal, and any
 * other variant draws content with a bottom border taken from a MutableState.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiStepLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public MultiStepLambda(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-null throwable completes the session's failure sink with a FailedResult.
                // Cleanup then runs with or without an error.
                Throwable ex = (Throwable) obj;
                ConnectionSession session = (ConnectionSession) this.target;
                if (ex != null) {
                    session.failureSink.complete(new FailedResult<>(ex));
                }
                // The lazy resource is closed only if it was already created, so finishing never
                // forces it to be built.
                if (session.lazyResource.currentValue != UninitializedValue.INSTANCE) {
                    ((ClosableResource) session.lazyResource.getValue()).close();
                }
                return Unit.INSTANCE;

            case 1:
                DropTargetNode node = (DropTargetNode) obj;
                // An inactive node makes the traversal skip its whole subtree.
                if (!node.active) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                // An active node must begin the session with a null self reference, and
                // StateErrors.fail is called if it does not.
                if (!(node.selfReference == null)) {
                    StateErrors.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.selfReference = null;
                DefaultEventsOptions defaultEventsOptions = (DefaultEventsOptions) this.target;
                defaultEventsOptions.current = defaultEventsOptions.current;
                return TraversalAction.ContinueTraversal;

            default:
                // The content is drawn first, so the border line is painted on top of it.
                ContentDrawingScope onDrawWithContent = (ContentDrawingScope) obj;
                onDrawWithContent.drawContent();
                androidx.compose.runtime.MutableState borderState = (androidx.compose.runtime.MutableState) this.target;
                float strokeWidth = onDrawWithContent.toPx(((BorderSpec) borderState.getValue()).width);
                // bottom edge line, inset by half the stroke width
                float lineY = PackedSize.getHeight(onDrawWithContent.getSize()) - strokeWidth / 2;
                // Example: with a 100 px tall area and an 8 px stroke, lineY is 96, so the stroke
                // covers 92 to 100 and stays inside the bounds. The line runs from x 0 to the full
                // width.
                LineDrawing.drawLine(onDrawWithContent, ((BorderSpec) borderState.getValue()).brush, OffsetFactory.of(0.0f, lineY), OffsetFactory.of(PackedSize.getWidth(onDrawWithContent.getSize()), lineY), strokeWidth, 0.0f, 496);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the variant to 1 and keeps only defaultEventsOptions as the target. The drag event
     * wrapper and node arguments are not stored.
     */
    public MultiStepLambda(DragEventWrapper dragEventWrapper, DropTargetNode node, DefaultEventsOptions defaultEventsOptions) {
        super(1);
        this.variant = 1;
        this.target = defaultEventsOptions;
    }
}
