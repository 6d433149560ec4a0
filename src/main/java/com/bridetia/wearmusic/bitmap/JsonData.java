/*
 * json starts null and must be assigned before getString is called. Lookups go straight to
 * org.json.
 */
package com.bridetia.wearmusic.bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one parsed JSON object; getString throws for a missing key.
 */
public final class JsonData {
    public JSONObject json;

    public final String getString(String key) throws JSONException {
        return json.getString(key);
    }
}
