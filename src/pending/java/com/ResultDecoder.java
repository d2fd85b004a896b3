package com;

import org.jetbrains.annotations.NotNull;

public final class ResultDecoder {
    @NotNull
    public final AlertStringResolver resolver;

    public ResultDecoder(@NotNull AlertStringResolver alertStringResolver) {
        this.resolver = alertStringResolver;
    }

    @NotNull
    public final OrderStatusCode decodeResult(@NotNull VerificationError.UnknownError unknownError) {
        OrderStatusCode unknownStatus = OrderStatusCode.UNKNOWN;
        try {
            AlertStringResolver resolver = this.resolver;
            String message = unknownError.message;
            // A null message is decoded as an empty body.
            String body = message == null ? "" : message;
            resolver.getClass();
            return ((RequestIdResponse) resolver.decode((Deserializer) RequestIdResponse.Companion.serializer(), body)).orderStatusCode;
        } catch (DecodingException e) {
            Logger3.report(1, null, e, new DecodeErrorMessage(9, unknownError));
            OrderStatusCode.Companion companion = OrderStatusCode.Companion;
        } catch (IllegalArgumentException e2) {
            Logger3.report(1, null, e2, new ParseErrorMessage(6, unknownError));
            OrderStatusCode.Companion companion = OrderStatusCode.Companion;
        }
        return unknownStatus;
    }
}
