/*
 * Captures every argument of one TextInput call so that the call can be replayed later as a
 * two-argument function. The constructor stores the values unchanged. invoke calls TextInput again
 * with them, takes the Composer from its first argument and rebuilds the two changed-flag words
 * through updateChangedFlags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeLambda implements Function2 {
    public final DataStore dataStore;
    public final Function1 onEvent;
    public final androidx.compose.ui.Modifier modifier;
    public final PositionRepository positionRepository;
    public final TextTransformation transformation;
    public final Function1 onChange;
    public final StateHandler stateHandler;
    public final InputConfig config;
    public final boolean enabled;
    public final int start;
    public final int end;
    public final InputOptions extras;
    public final ShapeModel shape;
    public final boolean singleLine;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * These two flag words travel with the arguments. On each replay the first gets its lowest bit
     * set, while the second is only run through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public ComposeRecomposeLambda(DataStore dataStore, Function1 onEvent, androidx.compose.ui.Modifier modifier, PositionRepository positionRepository, TextTransformation transformation, Function1 onChange, StateHandler stateHandler, InputConfig config, boolean enabled, int start, int end, InputOptions extras, ShapeModel shape, boolean singleLine, kotlin.jvm.functions.Function3 content, int changed, int changed1) {
        this.dataStore = dataStore;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.positionRepository = positionRepository;
        this.transformation = transformation;
        this.onChange = onChange;
        this.stateHandler = stateHandler;
        this.config = config;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.extras = extras;
        this.shape = shape;
        this.singleLine = singleLine;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The second argument is never read, and the first must be a Composer or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // changed | 1 sets the lowest bit, so a stored 4 reaches updateChangedFlags as 5, while
        // changed1 goes in as stored.
        TextInputKt.TextInput(this.dataStore, this.onEvent, this.modifier, this.positionRepository, this.transformation, this.onChange, this.stateHandler, this.config, this.enabled, this.start, this.end, this.extras, this.shape, this.singleLine, this.content, (androidx.compose.runtime.Composer) o, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
