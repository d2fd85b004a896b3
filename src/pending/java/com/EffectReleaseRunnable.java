/*
 * Deferred task that acts on a media3 effect only when the effect's collection d is empty.
 */
package com;

public final class EffectReleaseRunnable implements androidx.media3.effect.o.a {
    public final androidx.media3.effect.d effect;

    public EffectReleaseRunnable(androidx.media3.effect.d dVar) {
        this.effect = dVar;
    }

    @Override // androidx.media3.effect.o.a
    public final void run() {
        androidx.media3.effect.d dVar = this.effect;
        // While d still holds entries nothing happens; otherwise getClass() null-checks e, a() is
        // called on it, and GL errors are then checked.
        if (!dVar.d.isEmpty()) {
            return;
        }
        androidx.media3.effect.c cVar = dVar.e;
        cVar.getClass();
        cVar.a();
        GlErrorChecker.check();
    }
}
