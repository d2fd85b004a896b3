/*
 * Singleton event used as a CheckEmailResult. Every instance of the class compares equal to every
 * other, so callers can match it by equality or use INSTANCE directly.
 */
package com;

import com.dorledor.auth.checkEmail.CheckEmailResult;
import org.jetbrains.annotations.NotNull;

public final class ContinueClickedEvent implements CheckEmailResult {

    @NotNull
    public static final ContinueClickedEvent INSTANCE = new ContinueClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContinueClickedEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the equal instances consistent with equals.
        return 2081860456;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ContinueClicked";
    }
}
