package com;

import java.util.Iterator;
import java.util.Map;

public class MediatorLiveData<T> extends MainThreadLiveData<T> {

    public IterableLinkedMap<androidx.lifecycle.LiveData<?>, Source<?>> sources = new IterableLinkedMap<>();

    /**
     * Wraps an observer and records the last source version it forwarded.
     */
    public static final class Source<V> implements ChangeObserver<V> {
        public final androidx.lifecycle.LiveData<V> source;
        public final ChangeObserver<? super V> observer;
        public int version = -1;

        public Source(androidx.lifecycle.LiveData<V> source, final ChangeObserver<? super V> observer) {
            this.source = source;
            this.observer = observer;
        }

        @Override
        public final void onChanged(V v) {
            // A value is forwarded only when the source version differs from the one last seen.
            // Re-delivery of the same version, as after registering again on activation, is
            // dropped.
            if (version != source.g) {
                version = source.g;
                observer.onChanged(v);
            }
        }
    }

    public MediatorLiveData() {
        super();
    }

    /**
     * Creates a LiveData initialized with the given {@code value}.
     *
     * @param value initial LiveData value
     */
    public MediatorLiveData(T value) {
        super(value);
    }

    @Override
    public final void onActive() {
        // Sources stay in the map while inactive, so activation reaches every one added earlier.
        for (Iterator iterator = sources.iterator();
                iterator.hasNext(); ) {
            Source source = (Source) ((Map.Entry) iterator.next()).getValue();
            source.source.f(source);
        }
    }

    @Override
    public final void onInactive() {
        for (Iterator iterator = sources.iterator();
                iterator.hasNext(); ) {
            Source source = (Source) ((Map.Entry) iterator.next()).getValue();
            source.source.i(source);
        }
    }

    /**
     * Starts to listen to the given {@code source} LiveData with the given observer.
     *
     * <p>The observer is registered on {@code source} right away only while this
     * {@code MediatorLiveData} is active; otherwise it is registered once it becomes active.
     *
     * <p>If the given LiveData was already added as a source but with a different {@code onChanged},
     * {@link IllegalArgumentException} will be thrown.
     *
     * @param source The LiveData to listen to
     * @param onChanged The observer that will receive the events
     * @param <S> The type of data held by {@code source} LiveData
     */
    public <S> void
            addSource(
                    androidx.lifecycle.LiveData<S> source, final ChangeObserver<? super S> onChanged) {

        // A null source is rejected before the map is touched.
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Source<S> newSource = new Source<S>(source, onChanged);
        IterableLinkedMap sources = this.sources;
        // Appends the new source unless one is already stored for this LiveData
        IterableLinkedMap.Entry existingEntry = sources.getEntry(source);
        Object existingValue;
        if (existingEntry != null) {
            existingValue = existingEntry.value;
        } else {
            IterableLinkedMap.Entry newEntry = new IterableLinkedMap.Entry<>(source, newSource);
            // size, start and end are kept by hand. The first entry becomes both start and end,
            // and later entries are linked after the current end.
            sources.size++;
            IterableLinkedMap.Entry last = sources.end;
            if (last == null) {
                sources.start = newEntry;
                sources.end = newEntry;
            } else {
                last.next = newEntry;
                newEntry.previous = last;
                sources.end = newEntry;
            }
            existingValue = null;
        }
        Source<?> existing = (Source<?>) existingValue;
        // Observers are compared by reference. The same LiveData with another observer throws,
        // while the same observer makes the call a no-op.
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException(
                    "This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        if (c > 0) {
            source.f(newSource);
        }
    }

}
