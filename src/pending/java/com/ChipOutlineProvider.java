/*
 * Supplies a chip's view outline from its drawable e when there is one.
 */
package com;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, @NonNull Outline outline) {
        com.google.android.material.chip.a aVar = this.chip.e;
        if (aVar != null) {
            aVar.getOutline(outline);
        } else {
            // With no drawable, a fully transparent outline is reported, so no shadow is drawn.
            outline.setAlpha(0.0f);
        }
    }
}
