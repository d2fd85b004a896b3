/*
 * Stores the nineteen arguments of one LabeledFieldKt.LabeledField call in final fields, then
 * replays that call each time Compose invokes it with a composer and an integer. The only per-call
 * work is recomputing the two changed masks; every other stored value reaches LabeledField as
 * captured.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of LabeledFieldKt.LabeledField so the call can be repeated unchanged with a
 * given composer.
 */
public final class LabeledField implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final String hint;
    public final String supportingText;
    public final String trailingText;
    public final boolean enabled;
    public final TextTransformation textTransformation;
    public final int maxLines;
    public final int minLines;
    public final ScreenCallbacks screenCallbacks;
    public final String errorText;
    public final String helperText;
    public final String prefixText;
    public final long textColor;
    public final int changed;
    /**
     * changed and changed1 are bit masks that are fed through RecomposeFlags.updateChangedFlags on
     * each invoke, not passed raw.
     */
    public final int changed1;
    /**
     * defaults is forwarded exactly as given, so LabeledField receives the same defaults mask on
     * every replay.
     */
    public final int defaults;

    /**
     * Each argument is stored without checks, so a null here reaches LabeledField unchanged on
     * every invoke.
     */
    public LabeledField(String title, Function1 onClick, androidx.compose.ui.Modifier modifier, String subtitle, String hint, String supportingText, String trailingText, boolean enabled, TextTransformation textTransformation, int maxLines, int minLines, ScreenCallbacks screenCallbacks, String errorText, String helperText, String prefixText, long textColor, int changed, int changed1, int defaults) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.hint = hint;
        this.supportingText = supportingText;
        this.trailingText = trailingText;
        this.enabled = enabled;
        this.textTransformation = textTransformation;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.screenCallbacks = screenCallbacks;
        this.errorText = errorText;
        this.helperText = helperText;
        this.prefixText = prefixText;
        this.textColor = textColor;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object aVar, Object obj2) {
        // The second argument must be an Integer: the cast fails for other types and getClass
        // throws on null, though its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) aVar;
        ((Integer) obj2).getClass();
        // Only the first changed mask gets its lowest bit set before updateChangedFlags; changed1
        // is passed as is, and defaults is passed untouched.
        int changedFlags = RecomposeFlags.updateChangedFlags(changed | 1);
        int changedFlags1 = RecomposeFlags.updateChangedFlags(changed1);
        // The composer is inserted after textColor and before the two recomputed masks and
        // defaults, matching LabeledField's parameter order.
        LabeledFieldKt.LabeledField(title, onClick, this.modifier, subtitle, hint, supportingText, trailingText, enabled, this.textTransformation, maxLines, minLines, screenCallbacks, errorText, helperText, this.prefixText, textColor, composer, changedFlags, changedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
