/*
 * Builds a MultiPainter over the given icon specs and keeps it in the composition. An empty array
 * becomes EmptyList, and any other array goes through ArrayAsList before EventListFactory.create
 * produces the list. The painter is rebuilt when composer.L returns true for that list or no value
 * is stored yet.
 */
package com.pellaza.uikit.utils;

import com.ArrayAsList;
import com.EmptyList;
import com.EventListFactory;
import com.IconSpec;
import com.ListView;

import org.jetbrains.annotations.NotNull;

public final class PainterUtils {
    @NotNull
    public static final IconSpec rememberMultiPainter(@NotNull IconSpec[] painters, androidx.compose.runtime.Composer composer) {
        composer.M(-210402977);
        ListView list = EventListFactory.create(painters.length == 0 ? EmptyList.INSTANCE : new ArrayAsList(painters));
        composer.M(-1571774248);
        composer.M(5004770);
        boolean changed = composer.L(list);
        Object cached = composer.x();
        if (changed || cached == androidx.compose.runtime.Composer.Companion.a) {
            cached = new MultiPainter(list);
            composer.q(cached);
        }
        MultiPainter iconSpec = (MultiPainter) cached;
        composer.G();
        // The three G calls match the three M calls opened above, in reverse order, before
        // returning.
        composer.G();
        composer.G();
        return iconSpec;
    }
}
