package com;

import java.util.AbstractList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Result of one reducer step: the new state plus commands and effects.
 */
public final class ReducerResult<State, Command, Effect> {
    @NotNull
    public final List<Command> commands;
    @NotNull
    public final List<Effect> effects;
    @NotNull
    public final State state;

    public ReducerResult(@NotNull State state, @NotNull List<? extends Command> list, @NotNull List<? extends Effect> list2) {
        this.state = state;
        this.commands = (List<Command>) list;
        this.effects = (List<Effect>) list2;
    }

    public ReducerResult(Object obj, List list) {
        // No effects when only state and commands are given.
        this((State) obj, list, EmptyList.INSTANCE);
    }

    public ReducerResult(Object obj, Object obj2, Object obj3, AbstractList abstractList, List list, int i) {
        // Bits 8 and 16 replace the lists with optional single items; bits 2 and 4 make those
        // items null, which gives empty lists.
        this((State) obj, (i & 8) != 0 ? ListBuilder.listOfNotNull((i & 2) != 0 ? null : obj2) : abstractList, (i & 16) != 0 ? ListBuilder.listOfNotNull((i & 4) != 0 ? null : obj3) : list);
    }

    public ReducerResult() {
        // Always throws; it cannot create a result.
        throw null;
    }
}
