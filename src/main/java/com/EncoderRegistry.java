/*
 * Holds Glide resource encoders, each tied to a data class, and returns the first one whose class
 * accepts a requested type. Lookup is synchronized on the registry. Entry order decides which
 * encoder wins when several registered classes match.
 */
package com;

import com.bumptech.glide.load.ResourceEncoder;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = cls;
            this.encoder = resourceEncoder;
        }
    }

    public final synchronized <Z> ResourceEncoder<Z> findEncoder(@NonNull Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) this.entries.get(i);
            // isAssignableFrom also matches superclasses and interfaces, so an encoder registered
            // for a supertype serves its subtypes too.
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        // Null means no entry matched the requested class.
        return null;
    }
}
