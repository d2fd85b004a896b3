/*
 * Turns an HTTP error response body into a VerificationError. mapError reads the whole body as
 * text, parses it as a JSON object and picks the first matching shape: a "mapException" entry
 * becomes a ValidationError built by parseMapException, an "exception" entry is decoded into a
 * LogicError, and anything else becomes an UnknownError carrying the status and raw text. Any
 * exception along the way, including a body that is empty or not a JSON object, becomes a
 * GeneralError.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.ResponseBody;

public final class ErrorResponseMapper implements ResponseMapper {
    @NotNull
    public static final ErrorResponseMapper INSTANCE = new ErrorResponseMapper();

    @Override
    @NotNull
    public final VerificationError mapError(ResponseBody response, int status) {
        try {
            // response.string() reads the body to its end and closes it, so the caller cannot read
            // this body again; a null response is treated as an empty body, which then fails to
            // parse.
            String bufferedRead = response != null ? response.string() : "";
            Json codec = CoreModule.json;
            if (codec == null) {
                codec = null;
            }
            JsonObject map = JsonElementKt.getJsonObject(codec.parseToJsonElement(bufferedRead));

            // "mapException" is checked first, so a body carrying both keys is mapped to a
            // ValidationError.
            if (map.containsKey("mapException")) {
                JsonElement serializableBase = map.get("mapException");
                if (serializableBase == null) {
                    return new VerificationError.UnknownError(status, bufferedRead);
                }
                // parseMapException is not guarded on its own: if the element cannot be decoded as
                // a RawMapException, the exception reaches the catch below and becomes a
                // GeneralError.
                return new VerificationError.ValidationError(parseMapException(serializableBase));
            }
            if (map.containsKey("exception")) {
                JsonElement exceptionElement = map.get("exception");
                if (exceptionElement == null) {
                    return new VerificationError.UnknownError(status, bufferedRead);
                }
                Json codec2 = CoreModule.json;
                if (codec2 == null) {
                    codec2 = null;
                }
                LogicErrorResponse logicErrorResponse = codec2.decodeFromJsonElement(LogicErrorResponse.Companion.serializer(), exceptionElement);
                return new VerificationError.LogicError(logicErrorResponse);
            }
            return new VerificationError.UnknownError(status, bufferedRead);

        } catch (Exception e) {
            return new VerificationError.GeneralError(e);
        }
    }

    /**
     * Builds a ValidationFailure from a decoded RawMapException: each error entry becomes a pair
     * of its key and a list of ErrorResponse, and the mnemonic code is matched against
     * ErrorMnemonic. For example, an error map with an array of two objects under "email" and a
     * single object under "phone" gives the pairs ("email", two items) and ("phone", one item).
     */
    public static ValidationFailure parseMapException(JsonElement serializableBase) {
        Json codec = CoreModule.json;
        if (codec == null) {
            codec = null;
        }
        RawMapException rawMapException = codec.decodeFromJsonElement(RawMapException.Companion.serializer(), serializableBase);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, JsonElement> entry : rawMapException.getErrors().entrySet()) {
            try {
                // An array is decoded as a list as it stands, while a single object is wrapped in
                // a one-element list, so every pair holds a list.
                if (entry.getValue() instanceof JsonArray) {
                    String key = entry.getKey();
                    Json codec2 = CoreModule.json;
                    if (codec2 == null) {
                        codec2 = null;
                    }
                    JsonElement value = entry.getValue();
                    // The value is known to be an array here.
                    JsonArray arrayNode = (JsonArray) (!(value instanceof JsonArray) ? null : value);
                    if (arrayNode == null) {
                        IllegalArgumentException mismatch = new IllegalArgumentException("Element " + value + " is not a JsonArray");
                        throw mismatch;
                    }
                    KSerializer<ErrorResponse> serializer = ErrorResponse.Companion.serializer();
                    Object decodeResponse = codec2.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializer), arrayNode);
                    arrayList.add(new Pair(key, decodeResponse));
                } else {
                    String key2 = entry.getKey();
                    Json codec3 = CoreModule.json;
                    if (codec3 == null) {
                        codec3 = null;
                    }
                    JsonElement value = entry.getValue();
                    Object decodeResponse = codec3.decodeFromJsonElement(ErrorResponse.Companion.serializer(), value);
                    List singletonList = Collections.singletonList(decodeResponse);
                    arrayList.add(new Pair(key2, singletonList));
                }
            } catch (Exception e) {
                // An entry that fails to decode is logged with the whole error element and
                // skipped, so the result can hold fewer pairs than the raw map has entries.
                Logger3.log("ErrorParser", e, () -> "Can't parse the error " + serializableBase);
            }
        }
        int code = rawMapException.getCode();
        int httpStatus = rawMapException.getHttpStatus();
        String mnemonicCode = rawMapException.getMnemonicCode();
        Object obj = null;
        // Linear scan for the first ErrorMnemonic whose code equals the mnemonic; a null or
        // unknown mnemonic matches nothing and falls back to NONE.
        Iterator iterator = ErrorMnemonic.getEntries().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ErrorMnemonic) next).code.equals(mnemonicCode)) {
                obj = next;
                break;
            }
        }
        ErrorMnemonic enumValue = (ErrorMnemonic) obj;
        if (enumValue == null) {
            enumValue = ErrorMnemonic.NONE;
        }
        return new ValidationFailure(code, httpStatus, enumValue, arrayList);
    }
}
