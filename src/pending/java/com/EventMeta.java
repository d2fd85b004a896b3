/*
 * An abstract value type with key, label, type, version and value accessors. Its static
 * initializer registers RolloutAssignmentEncoder for both EventMeta and SuperEvent on a new
 * EncoderConfigBuilder.
 */
package com;

import androidx.annotation.NonNull;

public abstract class EventMeta {
    public static final int DEFAULT_ROLE = 0;

    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract String getLabel();

    @NonNull
    public abstract String getType();

    public abstract long getVersion();

    @NonNull
    public abstract String getValue();

    public abstract static class EventMetaBuilder {
    }

    static {
        EncoderConfigBuilder encoderConfigBuilder = new EncoderConfigBuilder();
        RolloutAssignmentEncoder rolloutAssignmentEncoder = RolloutAssignmentEncoder.INSTANCE;
        // SuperEvent is registered with the same encoder instance as EventMeta.
        encoderConfigBuilder.configure(EventMeta.class, rolloutAssignmentEncoder);
        encoderConfigBuilder.configure(SuperEvent.class, rolloutAssignmentEncoder);
    }
}
