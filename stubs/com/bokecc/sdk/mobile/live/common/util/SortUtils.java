// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: sorts a JSON array
// of objects by one key.
package com.bokecc.sdk.mobile.live.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {
    /**
     * The array's objects sorted by the key (numbers by value, otherwise as text), ascending
     * unless descending is true, as JSON array text.
     */
    public static String jsonArraySort(JSONArray array, final String key, final boolean descending) {
        List<JSONObject> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    items.add(o);
                }
            }
        }
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                Object x = a.opt(key);
                Object y = b.opt(key);
                int c;
                if (x instanceof Number && y instanceof Number) {
                    c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                } else {
                    c = String.valueOf(x).compareTo(String.valueOf(y));
                }
                return descending ? -c : c;
            }
        });
        return new JSONArray(items).toString();
    }
}
