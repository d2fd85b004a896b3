/*
 * Holds the Throwable that ended a computation together with a handled flag. The flag is kept as a
 * volatile int so that handledUpdater can change it atomically.
 */
package com;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public class CompletedExceptionally {
	/**
	 * The updater finds the field by its name string, so renaming _handled$volatile makes class
	 * initialization fail.
	 */
	public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");

	@NotNull
	public final Throwable cause;
	private volatile int _handled$volatile;

	public CompletedExceptionally(@NotNull Throwable cancellationException, boolean z) {
		this.cause = cancellationException;
		this._handled$volatile = z ? 1 : 0;
	}

	/**
	 * Uses the runtime class's simple name, so a subclass shows its own name, e.g.
	 * CompletedExceptionally[java.lang.Exception: boom].
	 */
	@NotNull
	public final String toString() {
		return getClass().getSimpleName() + '[' + this.cause + ']';
	}
}
