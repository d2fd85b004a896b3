/*
 * Manages at most one drawing canvas for screenshot annotation. attachCanvas creates an
 * AnnotationCanvas, marks the controller ready and wires the stored undo listener and a color
 * callback to it; detachCanvas unhooks and drops it. The undo listener lives in the controller, so
 * it survives a canvas being replaced and is pushed to whichever canvas is attached. undo removes
 * the newest draft and tells the canvas's listener whether any drafts remain.
 */
package com;

import android.content.Context;

import com.usabilla.sdk.ubform.screenshot.annotation.UbDraft;
import com.usabilla.sdk.ubform.sdk.form.model.UbColors;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AnnotationController implements AnnotationPlugin<PaintAnnotation>, ReadyChecker
{
    @NotNull
    public final PaintPickerFactory toolState;
    public AnnotationCanvas canvas;
    /**
     * Only attachCanvas sets this; detachCanvas does not clear it, so isReady stays true after the
     * first attach.
     */
    public boolean hasCanvasChanged;
    /**
     * Starts as the shared no-op DefaultUndoListener, so attachCanvas can invoke it before any
     * real listener is set.
     */
    @NotNull
    public Function1<? super Boolean, Unit> undoListener;
    
    public AnnotationController(@NotNull final UbColors ubColors) {
        this.toolState = new PaintPickerFactory(ubColors);
        this.undoListener = (Function1<? super Boolean, Unit>)DefaultUndoListener.INSTANCE;
    }
    
    @Override
    public final AnnotationCanvas getCanvas() {
        return this.canvas;
    }
    
    @Override
    public final PaintPickerFactory getToolState() {
        return this.toolState;
    }
    
    @Override
    public final UbDraft getPaintItem() {
        // Returns null when no canvas is attached, for example before attachCanvas or after
        // detachCanvas.
        final AnnotationCanvas canvas = this.canvas;
        UbDraft paintItem;
        if (canvas == null) {
            paintItem = null;
        }
        else {
            paintItem = canvas.getPaintItem();
        }
        return paintItem;
    }
    
    @Override
    public final boolean isReady() {
        return this.hasCanvasChanged;
    }
    
    @Override
    public final void detachCanvas() {
        final AnnotationCanvas canvas = this.canvas;
        if (canvas != null) {
            // Clears the canvas's own listener so a detached canvas can no longer call back into
            // this controller's listener.
            canvas.setUndoListener(null);
        }
        this.canvas = null;
    }
    
    @Override
    public final void setUndoListener(@NotNull final UndoCallback undoListener) {
        // Stored before the null check so a listener set while no canvas is attached is still
        // installed by the next attachCanvas.
        this.undoListener = undoListener;
        final AnnotationCanvas canvas = this.canvas;
        if (canvas == null) {
            return;
        }
        canvas.setUndoListener(undoListener);
    }
    
    @NotNull
    @Override
    public final AnnotationCanvas attachCanvas(@NotNull final Context context) {
        // Any earlier canvas is replaced without being detached, so its listener is left as it
        // was.
        this.hasCanvasChanged = true;
        final AnnotationCanvas canvas = new AnnotationCanvas(context);
        this.canvas = canvas;
        canvas.setUndoListener(this.undoListener);
        // A fresh canvas has no drafts, so the listener is told right away that there is nothing
        // to undo.
        this.undoListener.invoke(Boolean.FALSE);
        // Routes the tool state's color changes to this canvas; a later attach overwrites this
        // callback with one for the new canvas.
        this.toolState.colorListener = new SwitchedCallback(3, canvas);
        return canvas;
    }
    
    @Override
    public final void undo() {
        final AnnotationCanvas canvas = this.canvas;
        if (canvas == null) {
            return;
        }
        final ArrayList drafts = canvas.drafts;
        if (drafts.isEmpty()) {
            return;
        }
        // Removes the newest draft; with no drafts there is nothing to undo.
        drafts.remove(ListBuilder.lastIndex(drafts));
        canvas.invalidate();
        // Uses the canvas's listener, not the controller's field, so after detachCanvas it is null
        // and nothing is reported.
        final Function1 listener = canvas.undoListener;
        if (listener != null) {
            // Reports whether any drafts are left: with 3 drafts, undo leaves 2 and passes true;
            // with 1, it leaves 0 and passes false.
            listener.invoke(drafts.size() > 0);
        }
    }
}
