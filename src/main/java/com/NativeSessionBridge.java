/*
 * Contract for a session bridge: it streams LastCandles for a pair of strings and exposes a
 * Boolean status flow, count, state and status values, key lookup, request handling, registration
 * and stop. submitRequest is a Kotlin suspend-style call that takes a Sentry transaction and
 * resumes its Continuation with a GetCandlesResult.
 */
package com;

import io.sentry.ITransaction;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface NativeSessionBridge {
    @NotNull
    Flow<LastCandles> createRequest(@NotNull String str, @NotNull String str2);

    int getCount();

    String getValue(@NotNull String key);

    Object handle(@NotNull SessionRequest request);

    @NotNull
    StateFlow<Boolean> observeStatus();

    void register(@NotNull String str, @NotNull String str2);

    void setCount(int i);

    int getState();

    void setStatus(int value);

    void stop();

    Object submitRequest(@NotNull String str, @NotNull String str2, long j, long j2, boolean z, @NotNull ITransaction sentryScope, @NotNull Continuation<? super GetCandlesResult> continuation);
}
