package com;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts values declared as {@link Object}. Reading builds lists, maps and primitives from the JSON tokens; writing
 * uses the adapter bound to the runtime type of the value.
 */
public final class ObjectTypeAdapter extends TypeAdapterBase<Object> {
    /**
     * Shared factory whose adapters read JSON numbers as doubles.
     */
    public static final ObjectTypeAdapterFactory DOUBLE_FACTORY = new ObjectTypeAdapterFactory(DefaultNumberPolicy.DOUBLE);

    public final GsonContext gson;
    public final NumberPolicy numberPolicy;

    public ObjectTypeAdapter(GsonContext gson, NumberPolicy numberPolicy) {
        this.gson = gson;
        this.numberPolicy = numberPolicy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object read(JsonReaderSource in) throws IOException {
        // Either List or Map
        Object current;

        JsonTokenType token = in.peek();
        // Ordinal 0 is the start of an array and 2 the start of an object; any other token is a
        // single value, returned without building a container.
        switch (token.ordinal()) {
            case 0 -> { // begin of an array
                in.beginArray();
                current = new ArrayList<>();
            }
            case 2 -> { // begin of an object
                in.beginObject();
                current = new LinkedNameMap<String, Object>();
            }
            default -> current = null;
        };

        if (current == null) {
            return readPrimitive(in, token);
        }

        // Use an explicit stack to avoid recursively calling this method for each nested JSON element (which could build
        // up the full memory for the current code path on the actual Java thread stack limiting the maximum JSON nesting
        // depth)
        ArrayDeque<Object> stack = new ArrayDeque<>();

        // Each pass of the outer loop finishes one container; after closing it, its parent is
        // popped from the stack and filled further.
        while (true) {
            while (in.hasNext()) {
                // Name is only used for JSON object members
                String name = current instanceof Map ? in.nextName() : null;

                Object value;
                JsonTokenType newToken = in.peek();
                switch (newToken.ordinal()) {
                    case 0 -> { // begin of an array
                        in.beginArray();
                        value = new ArrayList<>();
                    }
                    case 2 -> { // begin of an object
                        in.beginObject();
                        value = new LinkedNameMap<String, Object>();
                    }
                    default -> value = null;
                };

                // flag that indicates whether a nested array or object was just started
                boolean isNested = value != null;
                if (value == null) {
                    value = readPrimitive(in, newToken);
                }

                // The new container is linked into its parent before descending, so the parent
                // already holds it when it is popped back.
                if (current instanceof List) {
                    ((List<Object>) current).add(value);
                } else {
                    ((Map<String, Object>) current).put(name, value);
                }

                // Descend into the new container; the parent is pushed so reading resumes there
                // once the child closes.
                if (isNested) {
                    stack.addLast(current);
                    current = value;
                }
            }

            // The closing token must match the container kind, otherwise the reader fails on the
            // mismatch.
            if (current instanceof List) {
                in.endArray();
            } else {
                in.endObject();
            }

            // An empty stack means the outermost container just closed, which makes it the
            // complete result.
            if (stack.isEmpty()) {
                return current;
            } else {
                current = stack.removeLast();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void write(JsonNumberWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Invoke the TypeAdapter bound to the actual runtime type of the value: getClass()
        TypeAdapterBase typeAdapter = gson.getAdapter(TypeToken.get(value.getClass()));
        // A plain Object value maps back to this adapter; delegating would recurse forever, so it
        // is written as {}.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            // The runtime type resolves back to this adapter; write an empty object instead of recursing
            out.beginObject();
            out.endObject();
        } else {
            typeAdapter.write(out, value);
        }
    }

    public final Serializable readPrimitive(JsonReaderSource in, JsonTokenType token) throws IOException {
        // Ordinals 5 to 8 are string, number, boolean and null; the number form is decided by
        // numberPolicy. Start or end tokens here are an error.
        return switch (token.ordinal()) {
            case 5 -> // string
                    in.nextString();
            case 6 -> // number
                    numberPolicy.readNumber(in);
            case 7 -> // boolean
                    in.nextBoolean();
            case 8 -> { // null
                in.nextNull();
                yield null;
            }
            default ->
                    throw new IllegalStateException("Unexpected token: " + token);
        };
    }
}
