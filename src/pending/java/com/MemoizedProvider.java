/*
 * Single shared supplier of FlagValues that forwards get to a wrapped InstanceSupplier built
 * around an AangFlags instance.
 */
package com;

public final class MemoizedProvider implements FlagSupplier {
    public static final MemoizedProvider INSTANCE = new MemoizedProvider();

    public final FlagSupplier delegate;

    public MemoizedProvider() {
        this.delegate = CompatUtils.wrapSerializable(new InstanceSupplier(new AangFlags()));
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) this.delegate.get();
    }
}
