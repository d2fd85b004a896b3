/*
 * Joins a list of JSON lines into one document of the form {"i": header, "logs": [...]}. The
 * header is the "i" field taken from the first line, and "i" is removed from every entry that
 * parses.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogJsonBuilder implements ListStringConverter {
    @Override
    @NotNull
    public final String join(@NotNull ArrayList arrayList) {
        try {
            JSONArray logs = new JSONArray("[]");
            int index = 0;
            JSONObject header = null;
            for (Object next : arrayList) {
                int nextIndex = index + 1;
                // index turns negative only after an int overflow past Integer.MAX_VALUE elements.
                if (index < 0) {
                    ListBuilder.throwIndexOverflow();
                    throw null;
                }
                String line = (String) next;
                try {
                    JSONObject entry = new JSONObject(line);
                    Object removed = entry.remove("i");
                    // Only the first line's "i" becomes the header. Later "i" values are removed
                    // and dropped, and if the first line is not valid JSON or lacks "i", the
                    // header stays null.
                    if (index == 0) {
                        header = (JSONObject) removed;
                    }
                    logs.put(entry);
                } catch (JSONException e) {
                    // entries that are not valid JSON are skipped
                }
                index = nextIndex;
            }
            Unit unit = Unit.INSTANCE;
            // For example, ["{\"i\":{\"a\":1},\"m\":\"x\"}", "bad", "{\"m\":\"y\"}"] gives
            // {"i":{"a":1},"logs":[{"m":"x"},{"m":"y"}]}. An empty list, or one with no header,
            // gives "".
            return header == null ? "" : new JSONObject().put("i", header).put("logs", logs).toString();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged and unwrapped, including a checked
            // JSONException from put.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
