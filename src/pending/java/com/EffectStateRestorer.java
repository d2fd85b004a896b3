/*
 * Callback that, when run, sets field m of the held effect to zero and stores the given state in
 * its field e.
 */
package com;

public final class EffectStateRestorer implements androidx.media3.effect.o.a {
    public final androidx.media3.effect.f effect;
    public final EffectState state;

    public EffectStateRestorer(androidx.media3.effect.f effect, EffectState state) {
        this.effect = effect;
        this.state = state;
    }

    @Override
    public final void run() {
        androidx.media3.effect.f effect = this.effect;
        effect.m = 0;
        effect.e = this.state;
    }
}
