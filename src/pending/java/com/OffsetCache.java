/*
 * Remembers only the most recent horizontal position lookup for a text offset. The key combines
 * the offset, whether the primary or the secondary position was asked for, and whether an upstream
 * offset sits at a line boundary.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class OffsetCache {
	@NotNull
	public final TextLayoutSource layout;
	public int cachedKey;
	public float cachedResult;

	public OffsetCache(@NotNull TextLayoutSource layout) {
		this.layout = layout;
		// -1 never equals a key built from a non-negative offset, so the first call always queries
		// the layout.
		this.cachedKey = -1;
	}

	public final float getOffset(int offset, boolean isUpstream, boolean cache, boolean isPrimary) {
		boolean clampedToLineBoundary;
		// Downstream lookups never count as line boundaries, so they always use slots 1 and 3.
		if (!isUpstream) {
			clampedToLineBoundary = false;
		} else {
			int line = GifDrawableEncoder.getLineForOffsetSnapped(layout.textLayout, offset, isUpstream);
			int lineStart = layout.textLayout.getLineStart(line);
			int lineEnd = layout.getLineEnd(line);
			// True when the offset equals the start or the end of its line.
			clampedToLineBoundary = !(offset != lineStart) || !(offset != lineEnd);
		}

		// Four slots per offset: primary or secondary, at a line boundary or not.
		int key = offset * 4 + (isPrimary ? (clampedToLineBoundary ? 0 : 1) : (clampedToLineBoundary ? 2 : 3));
		// Example: offset 5, primary, not at a boundary gives key 5 * 4 + 1 = 21, and an identical
		// call after it returns the stored result.
		if (cachedKey != key) {
			float result;
			if (isPrimary) {
				result = layout.getPrimaryHorizontal(offset, isUpstream);
			} else {
				result = layout.getSecondaryHorizontal(offset, isUpstream);
			}

			// When cache is false the result is returned and the stored entry is kept.
			if (cache) {
				cachedKey = key;
				cachedResult = result;
			}
			return result;
		}
		return cachedResult;
	}
}
