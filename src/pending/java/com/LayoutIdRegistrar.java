/*
 * Walks a list of measurables and links each to a screen in the registry by an id. The id is the
 * layout id if set, else the title of a DisplayTextSource returned by d(), else a new
 * ValueFactory(8); its string form is looked up with registry.b. A found screen, and its h0 node
 * if present, gets the measurable. When d() also yields a subtitle and the id is a String naming a
 * registered screen, the id is added to that subtitle's list in registry.e.
 */
package com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LayoutIdRegistrar {

    public static final void registerLayoutIds(
            @NotNull ScreenRegistry registry,
            @NotNull List<? extends UL1> measurables
    ) {
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            String key;
            UL1 measurable = measurables.get(i);
            Object layoutId = androidx.compose.ui.layout.LayoutIdKt.getLayoutId(measurable);
            if (layoutId == null) {
                layoutId = measurable.d();
                DisplayTextSource displayTextSource = layoutId instanceof DisplayTextSource ? (DisplayTextSource) layoutId : null;
                // A null title also falls through to the ValueFactory fallback below.
                if (displayTextSource != null) {
                    Object title = displayTextSource.getTitle();
                    layoutId = title;
                } else {
                    layoutId = null;
                }
                if (layoutId == null) {
                    layoutId = new ValueFactory(8);
                }
            }

            BaseScreen screen = registry.b(layoutId.toString());
            if (screen != null) {
                screen.g0 = measurable;
                ScreenNode screenNode = screen.h0;
                if (screenNode != null) {
                    screenNode.i0 = measurable;
                }
            }

            // d() is read again here, so the subtitle is used even when the measurable had a
            // layout id.
            DisplayTextSource tagSource = measurable.d() instanceof DisplayTextSource ? (DisplayTextSource) measurable.d() : null;
            if (tagSource != null) {
                key = tagSource.getSubtitle();
            } else {
                key = null;
            }
            // Grouping needs a String id; a ValueFactory fallback or any other non-String id is
            // looked up but never grouped.
            if ((key != null) && (layoutId instanceof String)) {
                String id = (String) layoutId;
                HashMap<String, ArrayList<String>> groups = registry.e;
                if (registry.b(id) != null) {
                    ArrayList<String> ids;
                    // A subtitle's list is created on first use, and repeated ids are appended
                    // again rather than skipped.
                    if (!groups.containsKey(key)) {
                        ids = new ArrayList<>();
                        groups.put(key, ids);
                    } else {
                        ids = groups.get(key);
                    }
                    ids.add(id);
                }
            }
        }
    }
}
