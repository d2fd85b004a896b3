/*
 * Immutable value pairing a required user-agent string with a list of used dates. equals, hashCode
 * and toString all cover both fields.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultImpl extends OptionSet {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResultImpl(String userAgent, ArrayList usedDates) {
        // Only userAgent is null-checked; usedDates is stored as given.
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any OptionSet through its getters, so another implementation
        // holding the same values compares equal.
        if (obj instanceof OptionSet) {
            OptionSet other = (OptionSet) obj;
            if (this.userAgent.equals(other.getUserAgent()) && this.usedDates.equals(other.getUsedDates())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the constant 1000003: the agent hash is XORed with it,
        // multiplied by it, then XORed with the list hash.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
