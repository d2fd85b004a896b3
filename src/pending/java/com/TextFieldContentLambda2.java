/*
 * Captures every argument of ContentComposer.TextFieldContent so the same call can be replayed
 * with a new composer. invoke uses the flags argument only for its cast. It rebuilds both
 * changed-flag words with updateChangedFlags and passes every captured value through in
 * constructor order. The constructor only assigns, so the replay uses the same object references.
 */
package com;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda2 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final DateBound dateBound;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Map entries;
    public final PositionRepository positionRepository;
    public final int count;
    public final boolean expanded;
    public final int maxCount;
    public final int minCount;
    public final PositionMapper.PositionMapperBuilder mapperBuilder;
    public final ContentStyle style;
    public final ContentColors colors;
    public final Function1 onDismiss;
    /**
     * The two flag words are stored raw and are adjusted only when invoke runs.
     */
    public final int changed;
    public final int changed1;

    public TextFieldContentLambda2(
            androidx.compose.ui.Modifier modifier,
            DateBound dateBound,
            Function1 onValueChange,
            boolean enabled,
            Map entries,
            PositionRepository positionRepository,
            int count,
            boolean expanded,
            int maxCount,
            int minCount,
            PositionMapper.PositionMapperBuilder mapperBuilder,
            ContentStyle style,
            ContentColors colors,
            Function1 onDismiss,
            int changed,
            int changed1
    ) {
        this.modifier = modifier;
        this.dateBound = dateBound;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.entries = entries;
        this.positionRepository = positionRepository;
        this.count = count;
        this.expanded = expanded;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.mapperBuilder = mapperBuilder;
        this.style = style;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Only the first word gets bit 0 ORed in before the update. For changed = 6, the value
        // passed is 7, while changed1 is updated without that bit.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order must match TextFieldContent's parameters exactly. The two trailing
        // ints are the updated flag words, not the captured ones.
        ContentComposer.TextFieldContent(this.modifier, this.dateBound, this.onValueChange, this.enabled, this.entries, this.positionRepository, this.count, this.expanded, this.maxCount, this.minCount, this.mapperBuilder, this.style, this.colors, this.onDismiss, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
