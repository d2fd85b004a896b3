/*
 * Turns a throwable, mostly a VerificationError, into text to show. messageOf hands
 * VerificationError to extractMessage, which picks text by subtype: a logic error's translated
 * message, every field message of a validation error joined by newlines, or the request message of
 * a TaskException wrapped in a general error. findMessage narrows a validation error to one field,
 * and joinLines is the newline joiner all of them share. Cases with no text give "" (null in
 * findMessage).
 */
package com;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorMessages {

    @NotNull
    public static final String messageOf(@Nullable Throwable cause) {
        if (cause instanceof VerificationError) {
            return extractMessage((VerificationError) cause);
        }

        // A non-verification throwable uses its own getMessage, and null (or a null throwable)
        // becomes "".
        final String message = cause != null ? cause.getMessage() : null;

        return message == null ? "" : message;
    }

    /** The same as {@link #messageOf}, under the name the email check calls. */
    @NotNull
    public static final String describe(@Nullable Throwable cause) {
        return messageOf(cause);
    }

    @NotNull
    public static final String messageOrDefault(@NotNull String defaultMsg, @NotNull Throwable cause) {
        // A plain exception is wrapped in GeneralError, so its text comes from extractMessage's
        // GeneralError branch, not from getMessage; when that yields "", defaultMsg is returned.
        final String parsedMessage = messageOf(cause instanceof VerificationError ? (VerificationError) cause : new VerificationError.GeneralError(cause));

        return parsedMessage.length() == 0 ? defaultMsg : parsedMessage;
    }

    public static final String findMessage(final VerificationError error, @NotNull final String fieldName) {
        if (error instanceof VerificationError.ValidationError) {
            final VerificationError.ValidationError validationError = (VerificationError.ValidationError) error;
            for (final Pair<String, List<ErrorResponse>> next : validationError.error.fieldErrors) {
                final String key = next.component1();
                final List<ErrorResponse> value = next.component2();
                // Field names match ignoring case; the first matching pair decides and later pairs
                // with the same name are not read.
                if (StringsKt.equals(key, fieldName, true)) {
                    final String errorMessage = joinLines(value);

                    // A field whose messages are all blank returns null, the same as a field that
                    // is absent.
                    if (StringsKt.isBlank(errorMessage)) {
                        return null;
                    }

                    return errorMessage;
                }
            }

            return null;
        }

        // Any error other than a validation error has no per-field messages.
        return null;
    }

    @NotNull
    public static final String extractMessage(final VerificationError error) {
        if (error instanceof VerificationError.LogicError) {
            final VerificationError.LogicError logicError = (VerificationError.LogicError) error;
            return logicError.error.errorResponse.translatedMessage;
        } else if (error instanceof VerificationError.ValidationError) {
            final VerificationError.ValidationError validationError = (VerificationError.ValidationError) error;

            final StringBuilder sb = new StringBuilder();
            for (final Pair<String, List<ErrorResponse>> next : validationError.error.fieldErrors) {
                final List<ErrorResponse> value = next.component2();

                // The separator goes before every block but the first; an empty message list still
                // adds one. E.g. fields ["x"], [], ["y"] give "x\n\ny".
                if (sb.length() > 0) {
                    sb.append('\n');
                }

                sb.append(joinLines(value));
            }

            return sb.toString();
        } else if (error instanceof VerificationError.GeneralError) {
            final VerificationError.GeneralError generalError = (VerificationError.GeneralError) error;
            final Throwable cause = generalError.getCause();
            // Only a TaskException cause with a non-null request supplies text; any other cause
            // gives "".
            final TaskException taskException = (cause instanceof TaskException) ? (TaskException) cause : null;
            final String requestMessage = taskException == null || taskException.request == null ? null : taskException.request.message;

            return requestMessage == null ? "" : requestMessage;
        } else {
            return "";
        }
    }

    @NotNull
    public static final String joinLines(@NotNull final List<ErrorResponse> list) {
        final StringBuilder sb = new StringBuilder();

        for (final ErrorResponse next : list) {
            // E.g. messages "A" and "B" give "A\nB"; an empty list gives "".
            if (sb.length() > 0) {
                sb.append('\n');
            }

            final String message = next.translatedMessage;
            sb.append(message);
        }

        return sb.toString();
    }
}
