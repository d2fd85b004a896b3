/*
 * Paints and outlines an ActionBarContainer's background by delegating to drawables stored on the
 * container; it holds none of its own. When the container's h is true only g is used. Otherwise e
 * is drawn first, then f on top when i is true. getOutline follows the same h choice between g and
 * e. Alpha and colour-filter calls are ignored.
 */
package com;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // In this mode drawing stops after g, so e and f are never painted even when they are
        // present.
        if (actionBarContainer.h) {
            Drawable splitDrawable = actionBarContainer.g;
            if (splitDrawable != null) {
                splitDrawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable baseDrawable = actionBarContainer.e;
        if (baseDrawable != null) {
            baseDrawable.draw(canvas);
        }
        // f is drawn after e so it appears on top, and only while the container's i is true.
        Drawable overlayDrawable = this.container.f;
        if (overlayDrawable != null) {
            ActionBarContainer current = this.container;
            if (current.i) {
                overlayDrawable.draw(canvas);
            }
        }
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // Mirrors the choice made in draw, so the outline comes from the drawable that is painted;
        // f never contributes to the outline.
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.getOutline(outline);
            }
        } else if (actionBarContainer.e != null) {
            actionBarContainer.e.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
