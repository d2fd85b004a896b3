/*
 * Draw-time lambda that runs a block against its TransactionOwner while the owner's canvas state
 * points at the incoming draw scope's density, layout direction, canvas, size and renderer. For
 * the same span, it replaces the owner's currentBinding with this action's binding. Afterwards the
 * canvas is restored, and the five draw parameters and the binding get back their previous values,
 * on normal return and on exception alike.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedTransactionAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CallbackSwitch action;
    public final ResultCallback4 binding;
    public final TransactionOwner owner;

    public ScopedTransactionAction(TransactionOwner owner, ResultCallback4 binding, CallbackSwitch action) {
        super(1);
        this.owner = owner;
        this.binding = binding;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 scope = (DrawScope2) obj;
        TransactionOwner target = this.owner;
        CanvasState state = target.canvasState;
        // Saved before being replaced, so that both exit paths can put it back.
        ResultCallback4 previousBinding = target.currentBinding;
        target.currentBinding = this.binding;
        try {
            DensityScope density = scope.getDrawContext().getDensity();
            LayoutDirection layoutDirection = scope.getDrawContext().getLayoutDirection();
            DrawingCanvas canvas = scope.getDrawContext().getCanvas();
            long size = scope.getDrawContext().getSize();
            FrameRenderer controller = scope.getDrawContext().renderer;
            CallbackSwitch block = this.action;
            // saved and builder are the same params object, so the old values must be read out
            // before the setters below overwrite them.
            DrawParamsBuilder saved = state.params;
            DensityScope previousDensity = saved.getDensity();
            LayoutDirection previousDirection = saved.getLayoutDirection();
            DrawingCanvas previousCanvas = saved.getCanvas();
            long previousSize = saved.getSize();
            FrameRenderer previousRenderer = saved.renderer;
            DrawParamsBuilder builder = state.params;
            builder.setDensity(density);
            builder.setLayoutDirection(layoutDirection);
            builder.setCanvas(canvas);
            builder.setSize(size);
            builder.renderer = controller;
            // This save is matched by a restore on both the success path and the failure path.
            canvas.save();
            try {
                block.invoke(target);
                canvas.restore();
                DrawParamsBuilder builder2 = state.params;
                builder2.setDensity(previousDensity);
                builder2.setLayoutDirection(previousDirection);
                builder2.setCanvas(previousCanvas);
                builder2.setSize(previousSize);
                builder2.renderer = previousRenderer;
                // The return skips the outer catch, so the binding is restored here on success.
                target.currentBinding = previousBinding;
                return Unit.INSTANCE;
            } catch (Throwable th) {
                canvas.restore();
                DrawParamsBuilder builder3 = state.params;
                builder3.setDensity(previousDensity);
                builder3.setLayoutDirection(previousDirection);
                builder3.setCanvas(previousCanvas);
                builder3.setSize(previousSize);
                builder3.renderer = previousRenderer;
                // Rethrowing reaches the outer catch, which restores the binding. Each path
                // therefore restores it once.
                throw th;
            }
        } catch (Throwable th2) {
            target.currentBinding = previousBinding;
            throw th2;
        }
    }
}
