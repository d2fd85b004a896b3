/*
 * Compose toolbar built from two restartable composables and a remember helper. Toolbar checks
 * whether its modifier and listener changed, then calls ToolbarContent with its flags repacked.
 * ToolbarContent remembers a nullable view state and a factory over it, gets a ResetFlagAction
 * from rememberViewHolder, and provides that holder to the content lambda through
 * LocalValues.HOLDER. Each restart group registers a lambda holding the original changed value, so
 * Compose can recompose that group on its own.
 */
package com;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ToolbarComposables {
    public static final void Toolbar(androidx.compose.ui.Modifier modifier, @NotNull ToolbarListener listener, androidx.compose.runtime.Composer composer, int changed) {
        int flags;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(2064964257);
        // Each parameter owns three bits of changed; when the caller gives no answer for the
        // modifier (bits 1 and 2 both zero), the composer is asked, and 4 or 2 records changed or
        // same.
        if ((changed & 6) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Same scheme for the listener in 0x30, where 0x20 means changed and 0x10 means same;
        // changedInstance compares by identity.
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changedInstance(listener) ? 0x20 : 0x10;
        }
        // Skips only when both slots read same and bit 0 is clear: 0x13 masks the two slots'
        // same/changed bits plus bit 0, and 0x12 is the both-same value.
        if (restartComposer.shouldExecute((flags & 0x13) != 0x12, flags & 1)) {
            // Moves the listener bits up one slot (shift by 3, masked to 0x380), writes 0x30 into
            // the middle slot so ToolbarContent skips its changedInstance(null) probe, and keeps
            // the modifier bits. Example: flags 0x14 (modifier changed, listener same) becomes
            // 0x80|0x30|0x4 = 0xB4, which ToolbarContent executes because its modifier slot reads
            // changed.
            ToolbarContent(modifier, listener, restartComposer, flags << 3 & 0x380 | 0x30 | (flags & 0xe));
        } else {
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // A null scope means the group read no state; otherwise the lambda replays this call
            // with the caller's original changed value.
            scope.updateScope(new ToolbarRestartLambda(changed, 0, modifier, listener));
        }
    }

    public static final void ToolbarContent(androidx.compose.ui.Modifier modifier, @NotNull ToolbarListener listener, androidx.compose.runtime.Composer composer, int changed) {
        int flags;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(771959668);
        if ((changed & 6) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The middle slot always refers to null, and calls from Toolbar preset these bits so this
        // probe is skipped.
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changedInstance(null) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            flags |= restartComposer.changedInstance(listener) ? 0x100 : 0x80;
        }
        // 0x93 masks the modifier and listener same/changed bits plus bit 0; 0x92 means both same
        // with bit 0 clear, which is the only case that skips.
        if (restartComposer.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
            // Remembered slots are read in a fixed order on every composition; adding, removing or
            // reordering remember calls here would hand values to the wrong slot.
            Object remembered = restartComposer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, StatePolicy.DEFAULT);
                restartComposer.updateRememberedValue(remembered);
            }
            StateHolder viewState = (StateHolder) remembered;
            Object factory = restartComposer.rememberedValue();
            // Both the view state and the factory are created once, on first composition, and then
            // reused, so the factory keeps pointing at the same view state.
            if (factory == empty) {
                factory = new StateBackedFactory(viewState, 0);
                restartComposer.updateRememberedValue(factory);
            }
            // The holder is obtained before LocalProvider runs, so the content lambda sees it
            // through LocalValues.HOLDER.
            ResetFlagAction resetFlagAction = rememberViewHolder((Function0) factory, restartComposer, 0);
            LocalProvider.provide(LocalValues.HOLDER.provides(resetFlagAction), ComposableLambdas.create(-291176396, true, new ToolbarContentLambda(modifier, viewState, listener), restartComposer), restartComposer, 56);
        } else {
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(changed, 0, modifier, listener));
        }
    }

    @NotNull
    public static final ResetFlagAction rememberViewHolder(@NotNull Function0 factory, androidx.compose.runtime.Composer composer, int changed) {
        // Reads the current View from the f_3 composition local; a different View on recomposition
        // rebuilds the holder.
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f_3);
        boolean viewChanged = composer.changed(view);
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (viewChanged || remembered == empty) {
            remembered = new ResetFlagAction(view, null, factory);
            composer.updateRememberedValue(remembered);
        }
        ResetFlagAction localViewHolder = (ResetFlagAction) remembered;
        // The callback is rebuilt whenever the holder instance changes, so it wraps the current
        // holder.
        boolean holderChanged = composer.changedInstance(localViewHolder);
        Object callback = composer.rememberedValue();
        if (holderChanged || callback == empty) {
            callback = new CallbackRouter(0, localViewHolder);
            composer.updateRememberedValue(callback);
        }
        // The effect is keyed on the holder instance and uses the matching callback.
        Effects.disposableEffect(localViewHolder, (Function1) callback, composer);
        return localViewHolder;
    }
}
