/*
 * Gathers four separate conversions in one class. apply sorts a result's items, bind passes a
 * Callback to AbtRegistrar.a, convert turns a selection snapshot into a Selection2, and transform
 * evaluates a transfer curve. Two static helpers add a spacer and then return a string resource,
 * or append a formatted number followed by a suffix.
 */
package com;

import com.google.firebase.abt.component.AbtRegistrar;

public final class ResultMapper3 implements Binder2, CallbackMarker, Mapper, SelectionConverter {
    /**
     * Emits the spacer with the given height before resolving the string, each through its own
     * composer argument.
     */
    public static String spacerWithText(float size, int resId, androidx.compose.runtime.Composer spacerComposer,
            androidx.compose.runtime.Composer textComposer, androidx.compose.ui.Modifier.Companion modifier) {
        SpacerComposables.spacer(spacerComposer, com.ComposeJava.height(modifier, size));
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, textComposer, 0);
    }

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        builder.append((Object) ValueFormatter.format(value));
        builder.append(suffix);
    }

    @Override
    public Object apply(Object source) {
        ItemCollection items = ((ResultHolder) source).result().items;
        ItemComparator comparator = new ItemComparator(5);
        // A null item collection picks the Missing variant and any other picks Present; both carry
        // the same ItemComparator.
        return Results.pick(items != null
                ? new SortedItems.Present<>(items, comparator)
                : new SortedItems.Missing<>(items, comparator));
    }

    @Override
    public Object bind(Callback callback) {
        return AbtRegistrar.a(callback);
    }

    @Override
    public Selection2 convert(SelectionSnapshot snapshot) {
        SelectableEntry entry = snapshot.info;
        // Takes anchors at both ends of the entry's offsets; the flag is true only when
        // crossStatus is CROSSED.
        return new Selection2(entry.anchorAt(entry.startOffset), entry.anchorAt(entry.endOffset),
                snapshot.crossStatus() == CrossState.CROSSED);
    }

    @Override
    public double transform(double value) {
        float[] coefficients = TransferCurve.coefficients;
        // Evaluates the curve described by TransferCurve.parameters at the given input.
        return TransferCurve.evaluate(TransferCurve.parameters, value);
    }
}
