/*
 * Declares a final JSONObject subtype that adds no members of its own.
 */
package com;

import org.json.JSONObject;

public final class JsonPayload2 extends JSONObject {
}
