/*
 * Keeps float values for a CheckableSettings screen in string-keyed offset and value maps, plus a
 * threshold and a spread method. Each getter returns the stored float for a key, or 0 when the key
 * is absent. A caller therefore cannot tell a missing key from a stored 0.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class FloatValueStore extends CheckableSettings {
    /**
     * Both offset maps start null and hold nothing until they are assigned; their getters treat
     * null as empty.
     */
    public HashMap<String, Float> startOffsets;
    public HashMap<String, Float> endOffsets;
    public float threshold = 0.5f;
    @Deprecated
    @NonNull
    public final HashMap<String, Float> fadeInValues = new HashMap<>();
    @Deprecated
    @NonNull
    public final HashMap<String, Float> startValues = new HashMap<>();
    @Deprecated
    @NonNull
    public final HashMap<String, Float> endValues = new HashMap<>();
    @NonNull
    public OwnerScreen.SpreadMethod spreadMethod = OwnerScreen.SpreadMethod.SPREAD;

    public FloatValueStore(@NonNull OwnerScreen ownerScreen, @NonNull OwnerScreen.ScreenDescriptor screenDescriptor) {
        super(ownerScreen, screenDescriptor);
    }

    public final float getEndOffset(@NonNull String str) {
        HashMap<String, Float> hashMap = this.endOffsets;
        if (hashMap != null && hashMap.containsKey(str)) {
            return this.endOffsets.get(str).floatValue();
        }
        return 0.0f;
    }

    /**
     * The value maps are final and created empty, so no null check is needed here. A key mapped to
     * a null Float throws NullPointerException on unboxing in any getter.
     */
    public final float getEndValue(@NonNull String str) {
        HashMap<String, Float> hashMap = this.endValues;
        if (hashMap.containsKey(str)) {
            return hashMap.get(str).floatValue();
        }
        return 0.0f;
    }

    public final float getStartOffset(@NonNull String str) {
        HashMap<String, Float> hashMap = this.startOffsets;
        if (hashMap != null && hashMap.containsKey(str)) {
            return this.startOffsets.get(str).floatValue();
        }
        return 0.0f;
    }

    public final float getStartValue(@NonNull String str) {
        HashMap<String, Float> hashMap = this.startValues;
        if (hashMap.containsKey(str)) {
            return hashMap.get(str).floatValue();
        }
        return 0.0f;
    }
}
