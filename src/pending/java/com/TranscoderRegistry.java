/*
 * Registry of transcoder entries, each pairing a source class, a target class and a transcoder. A
 * synchronized query lists which registered target classes a given class can be transcoded into.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList<>();

    /**
     * Returns the classes that {@code cls} can be turned into and that are assignable to {@code cls2}.
     */
    @NonNull
    public final synchronized ArrayList findTargetClasses(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList = new ArrayList<>();
        // When cls already is a cls2, the result is just cls2, and no entry is consulted.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            // An entry matches when its source accepts cls and its target is a cls2. The contains
            // check keeps duplicates out, so two entries to the same target class add that class
            // once.
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)
                    && !arrayList.contains(entry.toClass)) {
                arrayList.add(entry.toClass);
            }
        }
        return arrayList;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull Transcoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }
}
