/*
 * Implements three callbacks. parse reads one JSON object into a ReportThread. It requires name,
 * importance and frames, skips unknown keys, and reports every missing field in one
 * IllegalStateException. onCompleted, when enabled and while FeatureComponent is not in
 * CrashShield's crashed set, registers a FeatureListener and refreshes the registry, sending any
 * throwable to CrashShield. invoke only casts its argument to PlayerListener.
 */
package com;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public final class ThreadFrameJsonAdapter
        implements ReportJsonTransform.ObjectParser, FeatureCheck.Callback, ListenerSet.Event {

    @Override
    public Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        String name = null;
        // Bit 1 records that importance was read, because 0 is a valid importance; name and frames
        // use null to mean unset.
        byte setFlags = 0;
        int importance = 0;
        List frames = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "frames":
                    // Each array element is parsed with an IndexedObjectParser built with 2.
                    frames = ReportJsonTransform.parseArray(reader, new IndexedObjectParser(2));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = reader.nextInt();
                    setFlags |= 1;
                    break;
                default:
                    // Unknown keys are skipped so the reader stays in step with the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Comparing setFlags with 1 works because bit 1 is the only flag ever set.
        if (setFlags == 1 && name != null && frames != null) {
            return new ReportThread(name, importance, frames);
        }
        // Every missing field is gathered first, so one error names all of them.
        StringBuilder builder = new StringBuilder();
        if (name == null) {
            builder.append(" name");
        }
        if ((setFlags & 1) == 0) {
            builder.append(" importance");
        }
        if (frames == null) {
            builder.append(" frames");
        }
        // With name and frames absent, builder holds " name frames" when it is joined to the
        // prefix.
        throw new IllegalStateException(Texts.concat("Missing required properties:", builder));
    }

    @Override
    public void onCompleted(boolean enabled) {
        com.facebook.FacebookSdk feature = com.facebook.FacebookSdk.INSTANCE;
        if (enabled) {
            int marker = FeatureComponent.marker;
            // Once FeatureComponent has been recorded as crashed, registration is skipped
            // entirely.
            if (!CrashShield.crashedClasses.contains(FeatureComponent.class)) {
                try {
                    FeatureListener listener = new FeatureListener();
                    ListenerRegistry.listeners.add(listener);
                    ListenerRegistry.refresh();
                    return;
                } catch (Throwable e) {
                    // Any failure goes to CrashShield instead of propagating, and the method
                    // returns either way.
                    CrashShield.handleThrowable(e, FeatureComponent.class);
                    return;
                }
            }
        }
    }

    /**
     * The cast, made effective by calling getClass, throws for a null argument or one that is not
     * a PlayerListener; otherwise nothing happens.
     */
    @Override
    public void invoke(Object o) {
        ((PlayerListener) o).getClass();
    }
}
