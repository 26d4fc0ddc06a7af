// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: holds a replay's
// whiteboard drawing data.
package com.bokecc.sdk.mobile.live.replay.draw;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReplayDrawManager {
    private static final ReplayDrawManager instance = new ReplayDrawManager();
    private final List<JSONObject> draws = new ArrayList<>();

    public static ReplayDrawManager getInstance() {
        return instance;
    }

    /** Keeps each drawing object of the array. */
    public synchronized void parseDrawData(JSONArray draw) {
        for (int i = 0; i < draw.length(); i++) {
            JSONObject o = draw.optJSONObject(i);
            if (o != null) {
                draws.add(o);
            }
        }
    }

    public synchronized List<JSONObject> getDraws() {
        return new ArrayList<>(draws);
    }
}
