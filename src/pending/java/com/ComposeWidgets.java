/*
 * Two text field composables that work out which arguments changed, fill in omitted arguments, and
 * hand everything to CoreTextField.compose. Each parameter has a three-bit slot in dirty or
 * dirty1, and the two words are matched against a mask to decide whether the body can be skipped.
 * The value version passes its EditTextValue straight through and only remembers a change handler
 * and a layout callback. The string version also keeps an EditTextValue in remembered mutable
 * state, puts the incoming text into it on each pass, and records a side effect that writes the
 * result back. Both close their restart group with a restarter holding the resolved arguments and
 * the original defaults mask.
 */
package com;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Text field composables: one driven by a value object, one by a plain string.
public final class ComposeWidgets {

    static {
        // The static initializer passes the same size for both arguments and discards the result.
        float size = 40;
        SizeFactory.create(size, size);
    }

    public static final void a(@NotNull EditTextValue value, @NotNull Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            PositionRepository style, InteractionSourceModel interaction, ShapeModel shape, boolean singleLine, int maxLines, int minLines,
            TextTransformation transformation, Function1 onLayout, StateHandler state, BrushSpec brush, ComposableContentFunction decoration,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Every path must reach endRestartGroup below, including the skip branch, because the
        // group opened with this key has to be closed before the restarter is registered.
        androidx.compose.runtime.Composer group = composer.startRestartGroup(-971111025);
        int dirty;
        // Each parameter gets two bits in dirty: 4 means changed, 2 means unchanged; a nonzero
        // caller value is trusted and not recomputed.
        if ((changed & 6) == 0) {
            // Worked example: with changed equal to 0 and a value that differs from the stored
            // one, dirty becomes 4; if the value is equal, dirty becomes 2. Bit 0 of changed is
            // carried over unchanged and later acts as the forced-recompose flag.
            dirty = (group.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // changedInstance compares the lambda by reference, so a freshly allocated but
            // equivalent callback still counts as changed.
            dirty |= group.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.changed(modifier) ? 256 : 128;
        }
        // Bits in defaults mark parameters the caller omitted; those are filled with default
        // values further down.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            // 0xc00 sets both bits, and that includes 1024, the bit the skip mask tests. A
            // defaulted enabled therefore never stops the body from being skipped.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= group.changed(enabled) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // The flag slot is always compared against false, since no matching parameter is
            // passed in.
            dirty |= group.changed(false) ? 16384 : 8192;
        }
        int bit16 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= group.changed(style) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= group.changed(interaction) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        ShapeModel shapeValue;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
            // The caller's shape is kept at this point so the skip branch and the restarter can
            // reuse it. ShapeModel.DEFAULT is only substituted inside the defaults block.
            shapeValue = shape;
        } else {
            shapeValue = shape;
            if ((changed & 0xc00000) == 0) {
                dirty |= group.changed(shape) ? 8388608 : 4194304;
            }
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= group.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // A defaulted maxLines is marked unchanged here and its bits are cleared again once
            // the default is computed.
            dirty |= (defaults & 0x200) == 0 && group.changed(maxLines) ? 536870912 : 268435456;
        }
        int minLinesDefault = defaults & 0x400;
        int lines;
        if (minLinesDefault != 0) {
            // changed1 holds the same two-bit slots for the second group of parameters, starting
            // with minLines.
            lines = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            lines = changed1 | (group.changed(minLines) ? 4 : 2);
        } else {
            lines = changed1;
        }
        // This version has no defaults bit for transformation, so its slot is only compared when
        // the caller left those bits at zero.
        int withTransformation = (changed1 & 0x30) == 0 ? lines | (group.changed(transformation) ? 32 : 16) : lines;
        // OR-ing 0x180 makes the onLayout slot always read as defaulted, because the defaults
        // block always replaces onLayout with the remembered callback.
        int dirty1 = withTransformation | 0x180;
        int stateDefault = defaults & 0x2000;
        if (stateDefault != 0) {
            // 0xd80 equals 0x180 plus 0xc00, so a defaulted state marks both the onLayout slot and
            // the state slot as defaulted.
            dirty1 = withTransformation | 0xd80;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= group.changed(state) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            // Brush has no defaults bit in this version. Its unchanged code reuses bit13 (8192),
            // the same value as in the first word.
            dirty1 |= group.changed(brush) ? 16384 : bit13;
        }
        int decorationDefault = defaults & 0x8000;
        if (decorationDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= group.changedInstance(decoration) ? 131072 : bit16;
        }
        int one = 1;
        Function1 onLayoutValue;
        StateHandler stateValue;
        ComposableContentFunction decorationValue;
        // Skips the whole body only when every tracked parameter is unchanged and no forced
        // recompose is pending; otherwise parameters are resolved and the core field is emitted.
        if (group.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            group.startDefaults();
            // rememberedValue returns this sentinel for a slot that has never been written, so
            // each comparison with empty below detects the first composition.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // When only restarting with already-resolved defaults, the caller's values are reused
            // instead of applying defaults again.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                if ((defaults & 0x200) != 0) {
                    onLayoutValue = onLayout;
                    // Masking with 0x8fffffff clears bits 28 to 30, which is the maxLines slot.
                    // This matches the clearing done when the maxLines default is computed on the
                    // other path.
                    dirty &= 0x8fffffff;
                    stateValue = state;
                } else {
                    onLayoutValue = onLayout;
                    stateValue = state;
                }
                decorationValue = decoration;
            } else {
                // Each defaults bit selects one parameter: 8 is enabled, 0x80 shape, 0x100
                // singleLine, 0x200 maxLines, 0x400 minLines, 0x2000 state and 0x8000 decoration.
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (shapeDefault != 0) {
                    shapeValue = ShapeModel.DEFAULT;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // The default maxLines depends on singleLine, so singleLine must be resolved
                // first: 1 for single line, otherwise Integer.MAX_VALUE.
                if ((defaults & 0x200) != 0) {
                    if (singleLine) {
                        maxLines = 1;
                    } else {
                        maxLines = Integer.MAX_VALUE;
                    }
                    dirty &= 0x8fffffff;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // The layout callback is remembered, so the same instance survives recompositions.
                Object remembered = group.rememberedValue();
                if (remembered == empty) {
                    remembered = new ValueLayoutCallback(0);
                    group.updateRememberedValue(remembered);
                }
                // On this path the onLayout argument is not used; the remembered callback takes
                // its place whatever the caller passed.
                onLayoutValue = (Function1) remembered;
                if (stateDefault != 0) {
                    stateValue = null;
                } else {
                    stateValue = state;
                }
                if (decorationDefault != 0) {
                    decorationValue = ContentDefaults.VALUE_CONTENT;
                } else {
                    decorationValue = decoration;
                }
            }
            group.endDefaults();
            // The interaction config is resolved only after endDefaults, so a defaulted singleLine
            // reaches it as false.
            InteractionConfig interactionConfig = interaction.resolve(singleLine);
            boolean multiLine = !singleLine;
            // Single line overrides both limits to 1, whatever minLines and maxLines were passed.
            int effectiveMinLines = singleLine ? 1 : minLines;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            // The change handler is rebuilt only when value or onValueChange changed, or on first
            // composition.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : one);
            Object remembered = group.rememberedValue();
            if (invalid != 0 || remembered == empty) {
                remembered = new ValueChangeHandler(0, value, onValueChange);
                group.updateRememberedValue(remembered);
            }
            Function1 onChange = (Function1) remembered;
            // Shifting dirty1 left by 9 moves its slots to the positions the core field expects
            // for its later parameters.
            int shifted = dirty1 << 9;
            // In the first flag word, 0x38e keeps the value bits 1 to 3 and the modifier bits 7 to
            // 9, and leaves bits 4 to 6 at zero because onChange is passed in that position
            // instead of onValueChange. dirty >> 6 moves the style slot from bits 16 to 18 down to
            // 10 to 12. In the second word, the shape slot moves from bits 22 to 24 down to 7 to 9
            // through >> 15, and the decoration slot is taken from dirty1.
            CoreTextField.compose(value, onChange, modifier, style, transformation, onLayoutValue, stateValue, brush, multiLine, effectiveMaxLines,
                    effectiveMinLines, interactionConfig, shapeValue, enabled, decorationValue, group,
                    dirty & 0x38e | dirty >> 6 & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000,
                    dirty & 0x1c00 | dirty >> 15 & 0x380 | dirty & 0xe000 | dirty1 & 0x70000);
        } else {
            // When the body is skipped, the caller's raw arguments are kept, so the restarter
            // replays them together with the same defaults mask.
            group.skipToGroupEnd();
            onLayoutValue = onLayout;
            stateValue = state;
            decorationValue = decoration;
        }
        // Registers a restarter so this call can be rerun with the same arguments when its scope
        // is invalidated.
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // enabled, singleLine, maxLines and minLines may have been replaced by their defaults
            // above, so the restarter captures the resolved values while defaults still carries
            // the original omission bits.
            scope.updateScope(new ValueFieldRestarter(value, onValueChange, modifier, enabled, style, interaction, shapeValue, singleLine, maxLines, minLines,
                    transformation, onLayoutValue, stateValue, brush, decorationValue, changed, changed1, defaults));
        }
    }

    /**
     * String version: keeps an internal value object and syncs it to text, so callers only deal
     * with plain strings.
     */
    public static final void b(@NotNull String text, @NotNull Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            PositionRepository style, InteractionSourceModel interaction, ShapeModel shape, boolean singleLine, int maxLines, int minLines,
            TextTransformation transformation, Function1 onLayout, StateHandler state, BrushBase brush, ComposableContentFunction decoration,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // This uses its own restart key with the same slot layout as the value version, and it
        // likewise needs endRestartGroup on every path.
        androidx.compose.runtime.Composer group = composer.startRestartGroup(2026950908);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (group.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.changed(modifier) ? 256 : 128;
        }
        // Unlike the value version, enabled has no defaults bit here, so it is always compared
        // when the caller's slot is zero.
        if ((changed & 0xc00) == 0) {
            dirty |= group.changed(enabled) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.changed(false) ? 16384 : 8192;
        }
        int bit16 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= group.changed(style) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= group.changed(interaction) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        ShapeModel shapeValue;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
            shapeValue = shape;
        } else {
            shapeValue = shape;
            if ((changed & 0xc00000) == 0) {
                dirty |= group.changed(shape) ? 8388608 : 4194304;
            }
        }
        // singleLine also has no defaults bit in this version. That is why no false default is
        // applied to it further down.
        if ((changed & 0x6000000) == 0) {
            dirty |= group.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            int maxLinesBits;
            // A defaulted maxLines records 268435456, the unchanged code. Its bits are cleared
            // once the default is computed.
            if ((defaults & 0x200) == 0 && group.changed(maxLines)) {
                maxLinesBits = 536870912;
            } else {
                maxLinesBits = 268435456;
            }
            dirty |= maxLinesBits;
        }
        int minLinesDefault = defaults & 0x400;
        int lines;
        if (minLinesDefault != 0) {
            lines = changed1 | 6;
        } else {
            // Unlike the value version, the caller's minLines bits are always recomputed here.
            lines = changed1 | (group.changed(minLines) ? 4 : 2);
        }
        int transformationDefault = defaults & 0x800;
        int withTransformation;
        if (transformationDefault != 0) {
            // Transformation has a defaults bit (0x800) in this version, and when that bit is set,
            // 0x30 marks its slot as defaulted.
            withTransformation = lines | 0x30;
        } else {
            withTransformation = lines | (group.changed(transformation) ? 32 : 16);
        }
        // As in the value version, the onLayout slot is always forced to defaulted, because the
        // remembered TextLayoutCallback replaces the argument.
        int withLayout = withTransformation | 0x180;
        int stateDefault = defaults & 0x2000;
        int withState;
        if (stateDefault != 0) {
            withState = withTransformation | 0xd80;
        } else {
            withState = withLayout | (group.changed(state) ? 2048 : 1024);
        }
        int brushDefault = defaults & 0x4000;
        int dirty1;
        if (brushDefault != 0) {
            // Brush has a defaults bit here (0x4000), and 0x6000 marks its slot as defaulted.
            dirty1 = withState | 0x6000;
        } else {
            dirty1 = withState | (group.changed(brush) ? 16384 : bit13);
        }
        int decorationDefault = defaults & 0x8000;
        if (decorationDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= group.changedInstance(decoration) ? 131072 : bit16;
        }
        TextTransformation transformationValue;
        Function1 onLayoutValue;
        StateHandler stateValue;
        BrushBase brushValue;
        ComposableContentFunction decorationValue;
        if (group.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            group.startDefaults();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                if ((defaults & 0x200) != 0) {
                    transformationValue = transformation;
                    onLayoutValue = onLayout;
                    brushValue = brush;
                    decorationValue = decoration;
                    stateValue = state;
                    dirty &= 0x8fffffff;
                } else {
                    transformationValue = transformation;
                    onLayoutValue = onLayout;
                    decorationValue = decoration;
                    stateValue = state;
                    brushValue = brush;
                }
            } else {
                if (shapeDefault != 0) {
                    shapeValue = ShapeModel.DEFAULT;
                }
                if ((defaults & 0x200) != 0) {
                    // Because singleLine is never defaulted here, the default maxLines follows the
                    // caller's singleLine. For example, true gives 1 and false gives
                    // Integer.MAX_VALUE.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                    dirty &= 0x8fffffff;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                transformationValue = transformationDefault != 0 ? TextTransformation.Defaults.DEFAULT : transformation;
                Object remembered = group.rememberedValue();
                if (remembered == empty) {
                    remembered = new TextLayoutCallback(0);
                    group.updateRememberedValue(remembered);
                }
                onLayoutValue = (Function1) remembered;
                stateValue = stateDefault != 0 ? null : state;
                if (brushDefault != 0) {
                    // A defaulted brush is built from the default color on each resolution.
                    brushValue = new BrushSpec(ColorUtils.DEFAULT);
                } else {
                    brushValue = brush;
                }
                if (decorationDefault != 0) {
                    decorationValue = ContentDefaults.STRING_CONTENT;
                } else {
                    decorationValue = decoration;
                }
            }
            group.endDefaults();
            Object remembered = group.rememberedValue();
            if (remembered == empty) {
                // The value object is created once per composition slot and then kept, which
                // preserves selection and similar state across text updates.
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new EditTextValue(6, 0L, text), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(remembered);
            }
            // The held state keeps the last EditTextValue across compositions. Its getValue result
            // is the base that the incoming text is merged into.
            ReadableState valueState = (androidx.compose.runtime.MutableState) remembered;
            // Replaces only the text of the stored value and keeps its other fields.
            EditTextValue current = EditTextValue.withText((EditTextValue) valueState.getValue(), text, 0L, 6);
            // The sync effect is rebuilt only when current differs from the value stored on the
            // previous pass, so the recorded effect always carries the latest merged value.
            boolean currentChanged = group.changed(current);
            Object remembered1 = group.rememberedValue();
            if (currentChanged || remembered1 == empty) {
                remembered1 = new TextSyncEffect(0, current, valueState);
                group.updateRememberedValue(remembered1);
            }
            Function0 syncEffect = (Function0) remembered1;
            EffectKey effectKey = EffectKeys.DEFAULT;
            // The sync effect writes current back into the held state after composition, not
            // during it.
            group.recordSideEffect(syncEffect);
            // This uses the same test as invalid in the value version: a slot value of 4 means the
            // text changed since the previous composition.
            int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered2 = group.rememberedValue();
            if (textChanged != 0 || remembered2 == empty) {
                // lastText is recreated only when text changed, so the change handler can tell
                // caller edits from echoed values.
                remembered2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(remembered2);
            }
            androidx.compose.runtime.MutableState lastText = (androidx.compose.runtime.MutableState) remembered2;
            InteractionConfig interactionConfig = interaction.resolve(singleLine);
            boolean multiLine = !singleLine;
            int effectiveMinLines = singleLine ? 1 : minLines;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            // A non-short-circuit | is used so that changed(lastText) runs on every pass. That
            // keeps the composer's slot sequence the same whether or not the callback slot reads
            // 32.
            boolean invalid = group.changed(lastText) | (dirty & 0x70) == 32;
            Object remembered3 = group.rememberedValue();
            if (invalid || remembered3 == empty) {
                remembered3 = new TextChangeHandler(onValueChange, valueState, lastText, 1);
                group.updateRememberedValue(remembered3);
            }
            Function1 onChange = (Function1) remembered3;
            int shifted = dirty1 << 9;
            // The first word keeps only the modifier bits through 0x380, because current is
            // computed here rather than taken from a tracked argument. It also sets the onLayout
            // slot to the constant 0x30000 instead of taking those bits from dirty1.
            CoreTextField.compose(current, onChange, modifier, style, transformationValue, onLayoutValue, stateValue, brushValue, multiLine,
                    effectiveMaxLines, effectiveMinLines, interactionConfig, shapeValue, enabled, decorationValue, group,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x70000 & dirty1);
        } else {
            // The skip branch keeps the caller's unresolved arguments, which the restarter then
            // replays along with the original defaults mask.
            group.skipToGroupEnd();
            transformationValue = transformation;
            stateValue = state;
            brushValue = brush;
            onLayoutValue = onLayout;
            decorationValue = decoration;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restarter receives the resolved transformation, brush, state and decoration
            // values, but receives the text itself and not the held EditTextValue.
            scope.updateScope(new TextFieldRestarter(text, onValueChange, modifier, enabled, style, interaction, shapeValue, singleLine, maxLines, minLines,
                    transformationValue, onLayoutValue, stateValue, brushValue, decorationValue, changed, changed1, defaults));
        }
    }
}
