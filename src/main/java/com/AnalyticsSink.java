/*
 * Declares a sink that receives event maps through track, plus a flush call.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsSink {
    void track(@NotNull Map map);

    void flush();
}
