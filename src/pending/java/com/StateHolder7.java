/*
 * Holds a fixed timeout in milliseconds together with a mutable owner state and map of entries.
 */
package com;

import java.util.LinkedHashMap;

public final class StateHolder7 {

    public final long timeoutMillis;
    public StateFlowHolder ownerState;
    public LinkedHashMap entries;

    public StateHolder7(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
