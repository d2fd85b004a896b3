/*
 * Text menu action item that pairs a key, stored by the base class as value, with a
 * TextClassification and an index. toString prints all three as
 * TextContextMenuRemoteActionItem(key=..., textClassification=..., index=N).
 */
package com;

import android.view.textclassifier.TextClassification;

import org.jetbrains.annotations.NotNull;

public final class TextActionItem extends ActionItemBase {

    public final int index;

    @NotNull
    public final TextClassification textClassification;

    public TextActionItem(@NotNull Object key, @NotNull TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        sb.append(this.value);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        // The index and the closing parenthesis are appended by the helper, whose result is the
        // finished string.
        return LongHashKt.appendIntAndChar(sb, this.index, ')');
    }
}
