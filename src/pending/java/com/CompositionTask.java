/*
 * Runs one stored content lambda through a composer, using a temporary slot writer and slot table.
 * Afterwards it restores every piece of composer state it swapped out. The nested try/finally
 * blocks undo the changes in reverse order, so the previous state comes back even if composing
 * throws.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionTask implements Function0 {
    public final androidx.compose.runtime.Composer composition;
    public final ContentReference reference;
    public final SlotEditList slotWriter;
    public final androidx.compose.runtime.g slotsToSet;

    public CompositionTask(androidx.compose.runtime.Composer composition, SlotEditList slotWriter, androidx.compose.runtime.g slotsToSet, ContentReference reference) {
        this.composition = composition;
        this.slotWriter = slotWriter;
        this.slotsToSet = slotsToSet;
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.Composer composer = this.composition;
        ChangeListBuilder changeListBuilder = composer.M;
        SlotEditList previousWriter = changeListBuilder.writer;
        try {
            // The writer is swapped first and restored last, so all nested changes go to the
            // supplied SlotEditList.
            changeListBuilder.writer = this.slotWriter;
            androidx.compose.runtime.g previousSlots = composer.G_2;
            int[] previousCounts = composer.o_2;
            IndexedMap<ProvidedValues> previousProviders = composer.v_2;
            // These two fields are cleared for the nested run and put back, together with G_2, in
            // the matching finally block.
            composer.o_2 = null;
            composer.v_2 = null;
            try {
                composer.G_2 = this.slotsToSet;
                boolean previousTrackMoves = changeListBuilder.trackMoves;
                try {
                    // Move tracking is switched off only for this call; the earlier setting is
                    // restored whether f0 returns or throws.
                    changeListBuilder.trackMoves = false;
                    composer.f0(this.reference.content, this.reference.scope, this.reference.argument);
                } finally {
                    changeListBuilder.trackMoves = previousTrackMoves;
                }
            } finally {
                composer.G_2 = previousSlots;
                composer.o_2 = previousCounts;
                composer.v_2 = previousProviders;
            }
        } finally {
            changeListBuilder.writer = previousWriter;
        }
        return Unit.INSTANCE;
    }
}
