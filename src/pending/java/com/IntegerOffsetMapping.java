/*
 * Maps cursor offsets between the raw text and its formatted form using two precomputed lookup
 * lists. Offsets outside the valid range fall back to the far end of the other text, and a list
 * too short for an in-range offset is logged with both texts and the list before the same fallback
 * is returned.
 */
package com;

import android.util.Log;

import java.util.ArrayList;

public final class IntegerOffsetMapping implements OffsetMapping {
    public final int originalLength;
    public final int transformedLength;
    /**
     * Index i holds the formatted offset for raw offset i; it needs originalLength + 1 entries so
     * the end-of-text offset is covered.
     */
    public final ArrayList originalToTransformed;
    public final String originalText;
    public final MutableHolder<String> formatted;
    /**
     * Mirror of originalToTransformed, indexed by formatted offset, needing transformedLength + 1
     * entries.
     */
    public final ArrayList transformedToOriginal;

    public IntegerOffsetMapping(int originalLength, int transformedLength, ArrayList originalToTransformed, String originalText, MutableHolder<String> formatted, ArrayList transformedToOriginal) {
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
        this.originalToTransformed = originalToTransformed;
        this.originalText = originalText;
        this.formatted = formatted;
        this.transformedToOriginal = transformedToOriginal;
    }

    @Override
    public final int originalToTransformed(int offset) {
        ArrayList mapping = this.originalToTransformed;
        int result = this.transformedLength;
        // Both bounds are inclusive because the cursor may sit after the last character. Example:
        // with originalLength 4, offsets 0 to 4 are looked up, while 5 or -1 return
        // transformedLength.
        if (offset >= 0 && offset <= this.originalLength) {
            try {
                result = ((Number) mapping.get(offset)).intValue();
            } catch (IndexOutOfBoundsException e) {
                StringBuilder builder = new StringBuilder("Original=");
                builder.append(this.originalText);
                builder.append(", formatted=");
                builder.append((String) this.formatted.value);
                builder.append(", originalToTransformed=");
                builder.append(mapping);
                String message = builder.toString();
                Log.wtf("IntegerVisualTransformation::originalToTransformed", message, e);
            }
        }

        return result;
    }

    @Override
    public final int transformedToOriginal(int offset) {
        ArrayList mapping = this.transformedToOriginal;
        int result = this.originalLength;
        if (offset >= 0 && offset <= this.transformedLength) {
            try {
                result = ((Number) mapping.get(offset)).intValue();
            } catch (IndexOutOfBoundsException e) {
                StringBuilder builder = new StringBuilder("Original=");
                builder.append(this.originalText);
                builder.append(", formatted=");
                builder.append((String) this.formatted.value);
                builder.append(", transformedToOriginal=");
                builder.append(mapping);
                String message = builder.toString();
                Log.wtf("IntegerVisualTransformation::transformedToOriginal", message, e);
            }
        }

        return result;
    }
}
