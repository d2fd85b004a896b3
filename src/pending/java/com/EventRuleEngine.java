/*
 * Declares finding a rule flow by string and matching an event result.
 */
package com;

import com.usabilla.sdk.ubform.eventengine.EventResult;

import org.jetbrains.annotations.NotNull;

public interface EventRuleEngine {

    @NotNull
    Flow findRule(@NotNull String str);

    boolean matches(@NotNull EventResult eventResult);
}
