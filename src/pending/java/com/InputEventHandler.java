/*
 * InputEventHandler declares asynchronous input operations: a count query, clicks, URIs,
 * registrations, deletions, web sources and web requests. Each operation takes a Continuation as
 * its last parameter and returns a plain Object, so implementations supply both the work and how
 * completion is reported.
 */
package com;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class InputEventHandler {
    public abstract Object getCount(@NotNull Continuation<? super Integer> continuation);

    public abstract Object handleClickEvent(@NotNull Uri uri, InputEvent inputEvent, @NotNull Continuation<? super Unit> continuation);

    public abstract Object handleDeletion(@NotNull DeletionParams deletionParams, @NotNull Continuation<? super Unit> continuation);

    public abstract Object handleRegistration(@NotNull RegistrationParams registrationParams, @NotNull Continuation<? super Unit> continuation);

    public abstract Object handleUri(@NotNull Uri uri, @NotNull Continuation<? super Unit> continuation);

    public abstract Object handleWebRequest(@NotNull WebRequestParams webRequestParams, @NotNull Continuation<? super Unit> continuation);

    public abstract Object handleWebSource(@NotNull WebSourceParams webSourceParams, @NotNull Continuation<? super Unit> continuation);
}
