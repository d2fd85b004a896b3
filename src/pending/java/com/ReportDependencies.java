/*
 * Groups a report's arguments, store and settings into one holder; each non-null field is set once
 * in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ReportDependencies {
    @NotNull
    public final ReportArgs args;
    @NotNull
    public final ReportStore store;
    @NotNull
    public final ReportSettings settings;

    public ReportDependencies(@NotNull ReportArgs args, @NotNull ReportStore store, @NotNull ReportSettings settings) {
        this.args = args;
        this.store = store;
        this.settings = settings;
    }
}
