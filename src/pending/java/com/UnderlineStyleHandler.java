/*
 * Markup tag handler that underlines the text of u and ins tags.
 */
package com;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;

public final class UnderlineStyleHandler extends TagHandlerBase {
    @Override
    @NonNull
    public final Collection<String> getTags() {
        return Arrays.asList("u", "ins");
    }

    @Override
    public final void applyUnderline(@NonNull MarkupVisitor visitor, @NonNull AbstractEncoder renderer, @NonNull Tag tag) {
        if (tag.isBlock()) {
            // Block tags have their children visited first, so nested markup is rendered before
            // the underline covers the tag's range.
            TagHandlerBase.visitChildren(visitor, renderer, tag.getAsBlock());
        }
        // The span runs from the tag's start offset to its end offset in the visitor's builder,
        // which requires the visitor to be a MarkupVisitorImpl.
        SpanUtils.setSpans(((MarkupVisitorImpl) visitor).builder, new UnderlineSpan(), tag.start(), tag.end());
    }
}
