/*
 * Context-menu entry holding a text label, an int leading icon, and a callback that runs with the
 * menu session when the entry is selected; the key goes to the base class.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TextItem extends ActionItemBase {
    @NotNull
    public final String label;
    public final int leadingIcon;
    @NotNull
    public final Function1<ContextMenuSession, Unit> onSelected;

    public TextItem(@NotNull Object key, @NotNull String label, int leadingIcon, @NotNull Function1<? super ContextMenuSession, Unit> onSelected) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        // The cast only narrows the wildcard type; the same function object is stored.
        this.onSelected = (Function1<ContextMenuSession, Unit>) onSelected;
    }

    @Override
    @NotNull
    public final String toString() {
        // Names the item TextContextMenuItem and leaves out the callback, e.g.
        // TextContextMenuItem(key=k, label="Copy", leadingIcon=0).
        return "TextContextMenuItem(key=" + this.key + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ')';
    }
}
