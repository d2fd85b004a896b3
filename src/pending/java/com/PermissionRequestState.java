/*
 * Tracks one runtime permission's status in Compose snapshot state and starts a request for it.
 * The constructor seeds the state with Granted when ContextPermissions.check returns 0; otherwise
 * it stores Denied holding the shouldShowRationale result. getStatus reads the state back, and
 * launchPermissionRequest hands the permission string to launcher.
 */
package com;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class PermissionRequestState implements PermissionStatusHolder {

    @NotNull
    public final Activity activity;
    @NotNull
    public final Context context;
    /**
     * Assigned after construction; while it is null, launchPermissionRequest throws
     * IllegalStateException.
     */
    public ResultCallback<String> launcher;
    @NotNull
    public final String permission;
    @NotNull
    public final androidx.compose.runtime.MutableState statusState;

    public PermissionRequestState(
            @NotNull String permission,
            @NotNull Context context,
            @NotNull Activity activity) {
        this.permission = permission;
        this.context = context;
        this.activity = activity;

        // The status is checked only here. structuralEqualityPolicy treats an equal new result as
        // no change.
        this.statusState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ContextPermissions.check(context, permission) == 0
                ? PermissionResult.Granted.instance
                : new PermissionResult.Denied(
                        ActivityPermissions.shouldShowRationale(activity, permission)), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void launchPermissionRequest() {
        // The Unit value only records whether a launcher was present.
        Unit launcher;
        ResultCallback<String> resultLauncher = this.launcher;
        if (resultLauncher != null) {
            resultLauncher.onResult(this.permission);
            launcher = Unit.INSTANCE;
        } else {
            launcher = null;
        }
        if (launcher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
    }

    @NotNull
    @Override
    public final PermissionResult getStatus() {
        return (PermissionResult)((SnapshotValue)  this.statusState).getValue();
    }
}
