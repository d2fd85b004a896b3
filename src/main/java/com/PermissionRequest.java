/*
 * Immutable holder for a context, a package name and the permission names to request, all three
 * annotated non-null.
 */
package com;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class PermissionRequest {
    @NotNull
    public final String[] permissions;
    @NotNull
    public final String packageName;
    @NotNull
    public final Context context;

    /**
     * The array is stored as given and not copied, so later changes made by the caller show
     * through.
     */
    public PermissionRequest(@NotNull Context context, @NotNull String packageName, @NotNull String[] permissions) {
        this.permissions = permissions;
        this.packageName = packageName;
        this.context = context;
    }
}
