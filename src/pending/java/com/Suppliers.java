/*
 * Memoizing wrappers for ValueSupplier. memoize returns a supplier that already memoizes
 * unchanged, wraps a Serializable one in SerializingMemoizingSupplier, and wraps any other in
 * MemoizingSupplier. Both memoizers use double-checked locking on a volatile field, so the
 * delegate succeeds at most once per instance and later gets return the cached value.
 * InstanceSupplier returns one fixed value.
 */
package com;

import java.io.Serializable;
import java.util.Arrays;

public final class Suppliers {

    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> supplier) {
        // Inputs that already memoize are returned as they are, so wrapping twice adds no extra
        // layer.
        if (!(supplier instanceof MemoizingSupplier)) {
            if (supplier instanceof SerializingMemoizingSupplier) {
                return supplier;
            }
            // Serializable inputs keep serializability; because value and initialized are
            // transient, the value is computed again after deserialization.
            if (supplier instanceof Serializable) {
                return new SerializingMemoizingSupplier<T>(supplier);
            }
            MemoizingSupplier<T> memoizing = new MemoizingSupplier<T>();
            // Set before the supplier is returned. A null delegate would make get throw
            // NullPointerException, because null is not UNSET.
            memoizing.delegate = supplier;
            return memoizing;
        }
        return supplier;
    }

    public static final class SerializingMemoizingSupplier<T> implements ValueSupplier<T>, Serializable {
        /**
         * The volatile write publishes value: value is assigned before initialized becomes true,
         * so a reader that sees true also sees value.
         */
        public volatile transient boolean initialized;
        public final ValueSupplier<T> delegate;

        public transient T value;
        private static final long serialVersionUID = 0L;

        public SerializingMemoizingSupplier(ValueSupplier<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final T get() {
            // A 2-field variant of Double Checked Locking.
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        // The delegate runs inside the lock. If it throws, initialized stays false
                        // and the next get tries again.
                        T t = delegate.get();
                        value = t;
                        initialized = true;
                        return t;
                    }
                }
            }
            return value;
        }

        @Override
        public final String toString() {
            // Shows the cached value once it exists, and the delegate before that.
            return "Suppliers.memoize("
                    + (initialized ? "<supplier that returned " + value + ">" : delegate)
                    + ")";
        }
    }

    /**
     * Wraps a fixed instance. Equality and hash follow that instance, and hashing goes through
     * Arrays.hashCode, so a null instance hashes to 31.
     */
    public static final class InstanceSupplier<T> implements ValueSupplier<T>, Serializable {
        public final T instance;

        public InstanceSupplier(T instance) {
            this.instance = instance;
        }

        @Override
        public final T get() {
            return instance;
        }

        @Override
        public final String toString() {
            return "Suppliers.ofInstance(" + instance + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof InstanceSupplier) {
                InstanceSupplier<?> that = (InstanceSupplier) obj;
                return Checks.equal(instance, that.instance);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{instance});
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * The delegate field also serves as the state flag. Any value other than UNSET means nothing
     * has been computed yet; after the first successful call it becomes UNSET, which drops the
     * reference to the original supplier.
     */
    public static final class MemoizingSupplier<T> implements ValueSupplier<T> {
        /**
         * Shared sentinel that marks an already-computed supplier; it is never called.
         */
        public static final UnsetSupplier UNSET = new UnsetSupplier();
        public volatile ValueSupplier<T> delegate;

        /**
         * Not volatile. It is safe to read because it is written before the volatile delegate is
         * set to UNSET.
         */
        public T value;

        @Override
        public final T get() {
            ValueSupplier<T> local = delegate;
            boolean pending = local != UNSET;
            if (pending) {
                synchronized (this) {
                    if (delegate != UNSET) {
                        value = delegate.get();
                        // Runs after value is assigned; reversing the order would let another
                        // thread see UNSET and read a stale value.
                        delegate = (ValueSupplier<T>) (ValueSupplier) UNSET;
                        return (T) value;
                    }
                }
            }
            return (T) value;
        }

        @Override
        public final String toString() {
            // Reads delegate once, so the UNSET check and the printed value agree even if a
            // concurrent get swaps it.
            Object current = delegate;
            return "Suppliers.memoize("
                    + (current == UNSET ? "<supplier that returned " + this.value + ">" : current)
                    + ")";
        }
    }

}
