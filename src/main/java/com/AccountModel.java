/*
 * Declares a handle that takes composable content through setContent, reports whether it is active
 * or attached, and can be disposed.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface AccountModel {

    void dispose();

    boolean isActive();

    void setContent(@NotNull Function2<? super Composer, ? super Integer, Unit> content);

    boolean isAttached();
}
