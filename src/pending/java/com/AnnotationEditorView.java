/*
 * Contract for a screenshot annotation editor: it exposes the preview image and its bounds, the
 * annotation canvas it draws on, and a settable current annotation plugin.
 */
package com;

import android.graphics.Rect;
import android.widget.ImageView;

import com.usabilla.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

import org.jetbrains.annotations.NotNull;

public interface AnnotationEditorView {
    AnnotationPlugin<?> getCurrentAnnotationPlugin();

    @NotNull
    ImageView getImagePreview();

    @NotNull
    Rect getImagePreviewBounds();

    @NotNull
    UbAnnotationCanvasView getMainDrawingView();

    void setCurrentAnnotationPlugin(AnnotationPlugin<?> annotationPlugin);
}
