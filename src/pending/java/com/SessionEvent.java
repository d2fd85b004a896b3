/*
 * Value object pairing session data with application info; its event type is always SESSION_START
 * and is not stored.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SessionEvent {
    @NotNull
    public final ApplicationInfo2 applicationInfo;
    @NotNull
    public final SessionDetails sessionData;

    public SessionEvent(@NotNull SessionDetails sessionData, @NotNull ApplicationInfo2 applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof SessionEvent)) return false;

        SessionEvent other2 = (SessionEvent) other;
        // Equality rests on the two fields alone, since the event type never differs.
        return this.sessionData.equals(other2.sessionData)
                && this.applicationInfo.equals(other2.applicationInfo);
    }

    @Override
    public final int hashCode() {
        // Folds the constant type's hash in first, giving 31 * (31 * type + sessionData) +
        // applicationInfo.
        return ((SessionEventType.SESSION_START.hashCode() * 31)
                + this.sessionData.hashCode()) * 31
                + this.applicationInfo.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "SessionEvent(eventType=" + SessionEventType.SESSION_START
                + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
