/*
 * Contract for turning a JSONObject into a T; parsing may throw Violation or JSONException.
 */
package com;

import androidx.fragment.app.strictmode.Violation;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser<T> {
   T parse(@NotNull JSONObject json) throws Violation, JSONException;
}
