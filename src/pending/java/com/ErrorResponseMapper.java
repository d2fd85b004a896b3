package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ErrorResponseMapper implements ResponseMapper {
    @NotNull
    public static final ErrorResponseMapper INSTANCE = new ErrorResponseMapper();

    @Override
    @NotNull
    public final VerificationError mapError(ErrorBody response, int status) {
        try {
            String bufferedRead = response != null ? response.readText() : "";
            AlertStringResolver codec = AlertStrings.codec;
            if (codec == null) {
                codec = null;
            }
            FunctionParameters map = JsonHelpers.asJsonObject(codec.decodeMap(SealedSerializer.INSTANCE, bufferedRead));

            if (map.containsKey("mapException")) {
                SerializableBase serializableBase = (SerializableBase) map.get("mapException");
                if (serializableBase == null) {
                    return new VerificationError.UnknownError(status, bufferedRead);
                }
                return new VerificationError.ValidationError(parseMapException(serializableBase));
            }
            if (map.containsKey("exception")) {
                SerializableBase exceptionElement = (SerializableBase) map.get("exception");
                if (exceptionElement == null) {
                    return new VerificationError.UnknownError(status, bufferedRead);
                }
                AlertStringResolver codec2 = AlertStrings.codec;
                if (codec2 == null) {
                    codec2 = null;
                }
                LogicErrorResponse logicErrorResponse = (LogicErrorResponse) codec2.decode((DecodingStrategy) LogicErrorResponse.Companion.serializer(), exceptionElement);
                return new VerificationError.LogicError(logicErrorResponse);
            }
            return new VerificationError.UnknownError(status, bufferedRead);

        } catch (Exception e) {
            return new VerificationError.GeneralError(e);
        }
    }

    public static ValidationFailure parseMapException(SerializableBase serializableBase) {
        AlertStringResolver codec = AlertStrings.codec;
        if (codec == null) {
            codec = null;
        }
        RawMapException rawMapException = (RawMapException) codec.decode((DecodingStrategy) RawMapException.Companion.serializer(), serializableBase);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, SerializableBase> entry : rawMapException.errors.content.entrySet()) {
            try {
                if (entry.getValue() instanceof ArrayNode) {
                    String key = entry.getKey();
                    AlertStringResolver codec2 = AlertStrings.codec;
                    if (codec2 == null) {
                        codec2 = null;
                    }
                    SerializableBase value = entry.getValue();
                    InlineDescriptor descriptor = JsonHelpers.DESCRIPTOR;
                    ArrayNode arrayNode = (ArrayNode) (!(value instanceof ArrayNode) ? null : value);
                    if (arrayNode == null) {
                        JsonHelpers.reportTypeMismatch(value, "JsonArray");
                        throw null;
                    }
                    ItemSerializer serializer = ErrorResponse.Companion.serializer();
                    Object decodeResponse = codec2.decode(new ListOfSerializer<>(serializer), arrayNode);
                    arrayList.add(new Pair(key, decodeResponse));
                } else {
                    String key2 = entry.getKey();
                    AlertStringResolver codec3 = AlertStrings.codec;
                    if (codec3 == null) {
                        codec3 = null;
                    }
                    SerializableBase value = entry.getValue();
                    Object decodeResponse = codec3.decode((DecodingStrategy) ErrorResponse.Companion.serializer(), value);
                    List singletonList = Collections.singletonList(decodeResponse);
                    arrayList.add(new Pair(key2, singletonList));
                }
            } catch (Exception e) {
                Logger3.INSTANCE.logError("ErrorParser", e, new LazyErrorMessage(1, serializableBase));
            }
        }
        int code = rawMapException.code;
        int httpStatus = rawMapException.httpStatus;
        String mnemonicCode = rawMapException.mnemonicCode;
        Object obj = null;
        Iterator iterator = ErrorMnemonic.ENTRIES.iterator();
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
