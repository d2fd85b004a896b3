package com;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 요청 컨텍스트와 빈 JSON 객체를 함께 담는 클래스.
 */
public final class JsonPayload {
    @NotNull
    public final RequestContext request;
    @NotNull
    public final JSONObject payload;

    /**
     * Every instance gets its own new, empty JSONObject.
     */
    public JsonPayload(@NotNull RequestContext request) {
        this.request = request;
        this.payload = new JSONObject();
    }
}
