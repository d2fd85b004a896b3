/*
 * Returns a boolean state about emoji support: either a fixed true at once, or a snapshot state
 * that starts false and is handed to an EmojiInitCallback.
 */
package com;

public final class EmojiSupportState {
    public ReadableState<Boolean> supported;

    public final ReadableState<Boolean> checkEmojiSupport() {
        androidx.emoji2.text.EmojiCompat emoji = androidx.emoji2.text.EmojiCompat.get();
        // When c() returns 1, a FixedState(true) is returned and no callback is registered.
        if (emoji.c() == 1) {
            return new FixedState(true);
        }
        // Uses structural equality, so writing an equal Boolean does not count as a change.
        StateHolder deferredValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        emoji.h(new EmojiInitCallback(deferredValue, this));
        return deferredValue;
    }
}
