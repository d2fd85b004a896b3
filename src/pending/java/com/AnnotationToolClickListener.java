/*
 * Activates an annotation tool when its icon is clicked. The editor records the plugin as current,
 * the plugin's new view is given layout params from the image preview bounds and added to the main
 * drawing view, the editor switches to the plugin's mode, and the undo listener is notified with
 * DONE_AND_UNDO.
 */
package com;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.usabilla.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

public final class AnnotationToolClickListener implements View.OnClickListener {
    public final AnnotationEditor editor;
    public final ImageView imageView;
    public final AnnotationPlugin plugin;

    public AnnotationToolClickListener(AnnotationEditor annotationEditor, ImageView imageView, AnnotationPlugin annotationPlugin) {
        this.editor = annotationEditor;
        this.imageView = imageView;
        this.plugin = annotationPlugin;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The image view's context is the one used to build the plugin's view.
        Context context = this.imageView.getContext();
        this.editor.setCurrentAnnotationPlugin(this.plugin);
        View createView = this.plugin.createView(context);
        Rect imagePreviewBounds = this.editor.getImagePreviewBounds();
        // Layout params are built from the preview bounds' width, height, left and top; for bounds
        // (10, 20, 110, 220) that gives 100, 200, 10, 20.
        createView.setLayoutParams(new UbAnnotationCanvasView.a(imagePreviewBounds.width(), imagePreviewBounds.height(), imagePreviewBounds.left, imagePreviewBounds.top));
        this.editor.getMainDrawingView().addView(createView);
        this.editor.setToolMode(this.plugin.getMode());
        this.editor.undoListener.invoke(UndoMode.DONE_AND_UNDO);
    }
}
