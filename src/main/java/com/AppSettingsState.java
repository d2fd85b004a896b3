/*
 * Holds one immutable theme choice with value semantics: two states are equal exactly when they
 * carry the same theme reference, and the hash follows the theme's own hash.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsState {
    @NotNull
    public final ThemeMode theme;

    public AppSettingsState(@NotNull ThemeMode theme) {
        this.theme = theme;
    }

    public AppSettingsState() {
        this(ThemeMode.SYSTEM);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppSettingsState)) {
            return false;
        } else {
            AppSettingsState state = (AppSettingsState) other;
            return this.theme == state.theme;
        }
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // The label reads selectedTheme while the field is named theme, so text output and field
        // names differ.
        StringBuilder builder = new StringBuilder("AppSettingsState(selectedTheme=");
        builder.append(this.theme);
        builder.append(")");
        return builder.toString();
    }
}
