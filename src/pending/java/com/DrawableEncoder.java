/*
 * Acts as a decoder whose source is already a Drawable: it accepts each source it is given and
 * wraps a non-null drawable in a resource holder.
 */
package com;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class DrawableEncoder implements ResourceDecoder {
	@Override
	public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
		Drawable drawable = (Drawable) source;
		// Returns true regardless of options, but the cast throws if the source is not a Drawable.
		return true;
	}

	@Override
	public final ResourceHolder2 decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
		Drawable drawable = (Drawable) source;
		// A null drawable gives null instead of a holder; width, height and options are not used.
		return drawable != null ? new DrawableResource(drawable) : null;
	}
}
