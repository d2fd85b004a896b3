/*
 * Turns a verification error's message into an order status by decoding the message as a JSON
 * RequestIdResponse, and falls back to UNKNOWN when decoding fails.
 */
package com;

import android.util.Log;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

public final class ResultDecoder {
    @NotNull
    public final Json resolver;

    public ResultDecoder(@NotNull Json alertStringResolver) {
        this.resolver = alertStringResolver;
    }

    @NotNull
    public final OrderStatusCode decodeResult(@NotNull VerificationError.UnknownError unknownError) {
        OrderStatusCode unknownStatus = OrderStatusCode.UNKNOWN;
        try {
            Json resolver = this.resolver;
            // The error message is the JSON body, and a null message is passed on as an empty
            // string.
            String message = unknownError.getMessage();
            String body = message == null ? "" : message;
            resolver.getClass();
            return ((RequestIdResponse) resolver.decodeFromString((DeserializationStrategy) RequestIdResponse.Companion.serializer(), body)).getOrderXStatusCode();
        } catch (SerializationException e) {
            Logger3.INSTANCE.log(Log.ERROR, null, e, () -> "Can't decode the order's status: " + unknownError);
            OrderStatusCode.Companion companion = OrderStatusCode.Companion;
        } catch (IllegalArgumentException e2) {
            Logger3.INSTANCE.log(Log.ERROR, null, e2, () -> "Can't read the order's status: " + unknownError);
            OrderStatusCode.Companion companion = OrderStatusCode.Companion;
        }
        return unknownStatus;
    }
}
