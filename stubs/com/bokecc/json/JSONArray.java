// A plain stand-in for the JSON library bundled with the CC SDK (com.bokecc.json), written from its
// callers: org.json's JSONArray under the bundled name.
package com.bokecc.json;

import org.json.JSONException;

public class JSONArray extends org.json.JSONArray {
    public JSONArray() {
        super();
    }

    public JSONArray(String json) throws JSONException {
        super(json);
    }
}
