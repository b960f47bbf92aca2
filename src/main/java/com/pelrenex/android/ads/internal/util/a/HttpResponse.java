package com.pelrenex.android.ads.internal.util.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a request.
 */
public final class HttpResponse {

    private final String body;

    HttpResponse(String body) {
        this.body = body;
    }

    /** The body as a JSONObject, or null when it is not one. */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
