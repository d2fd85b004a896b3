/*
 * Supplies padding and spacing defaults and a composable dialog surface. DialogSurface folds the
 * caller's change flags into a dirty mask and skips its body when no argument changed. Otherwise
 * it resolves the default shape, elevation and dialog options and passes them to BasicDialog with
 * a content block that draws the header and content. Afterwards it registers a restart lambda so
 * that recomposition can replay the call with the same values.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BoxDefaults {
    @NotNull
    public static final ContentPadding contentPadding;
    public static final float spacingSmall;
    public static final float spacingLarge;

    static {
        // The same 8 serves as the padding's last argument and as spacingSmall, so these two stay
        // equal.
        float spacing = 8;
        contentPadding = com.ComposeJava.paddingValues(0f, 0f, 6, spacing);
        spacingSmall = spacing;
        spacingLarge = 12;
    }

    public static final void DialogSurface(@NotNull Function0 onDismissRequest, @NotNull ComposableBlock header, androidx.compose.ui.Modifier modifier, ShapeValue shape,
            float elevation, BoxColors colors, DialogOptions properties, @NotNull ComposableBlock content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(-36517340);
        int dirty;
        // Each parameter owns a bit slot in the mask. When the caller left a slot unset, it is
        // filled from a changed check: for onDismissRequest, 4 means changed and 2 means same; for
        // header, the same pair shifted gives 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (group.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.changedInstance(header) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.changed(modifier) ? 256 : 128;
        }
        // Shape, elevation and properties get constant bits instead of changed() calls, so only
        // onDismissRequest, header, modifier, colors and content are actually compared.
        int dirty2 = 0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2c00 : dirty | 0xc00);
        int dirty3 = ((0x180000 & changed) == 0 ? dirty2 | (group.changed(colors) ? 1048576 : 524288) : dirty2) | 0xc00000;
        if ((0x6000000 & changed) == 0) {
            dirty3 |= group.changedInstance(content) ? 67108864 : 33554432;
        }
        ShapeValue resolvedShape;
        DialogOptions resolvedProperties;
        // Skips the body when no argument changed
        if ((0x2492493 & dirty3) == 38347922 && group.getSkipping()) {
            group.skipToGroupEnd();
            resolvedShape = shape;
            resolvedProperties = properties;
        } else {
            group.startDefaults();
            int dirty4;
            // Bit 1 of changed means defaults were computed on an earlier pass. If they are still
            // valid, the given shape and properties are kept.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                // Clearing 0xe000 strips those slot bits from the mask that is passed on, in both
                // branches.
                dirty4 = dirty3 & ~0xe000;
                resolvedShape = shape;
                resolvedProperties = properties;
            } else {
                // Default shape, elevation and properties
                BoxStyleDefaults defaults = BoxStyleDefaults.INSTANCE;
                resolvedShape = ShapeTokens.toShape(ShapeKey.DEFAULT, group);
                dirty4 = dirty3 & ~0xe000;
                elevation = BoxStyleDefaults.elevation;
                resolvedProperties = new DialogOptions(3);
            }
            group.endDefaults();
            // The outgoing mask keeps onDismissRequest's bits (0xe) and moves the properties slot
            // into BasicDialog's third slot. For example, 0xc00000 >> 15 is 0x180, which lands
            // inside 0x380, matching resolvedProperties as the third argument.
            Dialogs.BasicDialog(onDismissRequest, androidx.compose.foundation.layout.SizeKt.wrapContentSize(modifier, androidx.compose.ui.Alignment.Companion.getCenter(), false), resolvedProperties,
                    ComposableBlocks.create(-10625622, true, new DialogContentLambda(resolvedShape, colors, elevation, content, header), group), group,
                    dirty4 & 0xe | 0xc00 | dirty4 >> 15 & 0x380);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        // The scope is null when the runtime needs no restart. Otherwise the lambda reruns
        // DialogSurface with the original changed flags and the resolved shape, elevation and
        // properties.
        if (scope != null) {
            scope.updateScope(new DialogRestartLambda(onDismissRequest, header, modifier, resolvedShape, elevation, colors, resolvedProperties, content, changed));
        }
    }
}
