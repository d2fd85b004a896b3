/*
 * Delivers emoji library load results to EmojiSupportState: b() sets the shared snapshot state
 * that checkEmojiSupport returned to true and pins the owner's supported to a fixed true, while
 * a() only swaps in StaticStates.FALLBACK.
 */
package com;

public final class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    public final StateHolder<Boolean> state;
    public final EmojiSupportState owner;

    public EmojiInitCallback(StateHolder<Boolean> state, EmojiSupportState owner) {
        super();
        this.state = state;
        this.owner = owner;
    }

    /**
     * On failure, supported is set to the fallback and the state stays false.
     */
    @Override
    public final void a() {
        this.owner.supported = StaticStates.FALLBACK;
    }

    @Override
    public final void b() {
        ((MutableValueState) this.state).setValue(Boolean.TRUE);
        this.owner.supported = new FixedState(true);
    }
}
