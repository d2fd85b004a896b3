/*
 * Wraps a composable that takes a list into a two-argument composable lambda, supplying the stored
 * item list each time it runs.
 */
package com;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeListContent implements Function2 {
    public final kotlin.jvm.functions.Function3<List<ListEntry>, Composer, Integer, Unit> content;
    public final ArrayList items;

    public ComposeListContent(kotlin.jvm.functions.Function3 composableContent, ArrayList arrayList) {
        this.content = composableContent;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low bits equal to 2 mean no change, so a skipping composer jumps over the group rather
        // than re-running the content.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(items, composer, (Integer) 0);
        }
        return Unit.INSTANCE;
    }
}
