// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a page of a room's
// coursewares (documents), read from the reply's "docs" array.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CoursewareInfo {
    private final List<DocsDTO> docs = new ArrayList<>();

    public CoursewareInfo(JSONObject json) {
        JSONArray array = json.optJSONArray("docs");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    docs.add(new DocsDTO(o));
                }
            }
        }
    }

    public List<DocsDTO> getDocs() {
        return docs;
    }

    public static class DocsDTO {
        private final String id;
        private final String name;
        private final int type;
        private final long fileSize;
        private final int sendStatus;

        DocsDTO(JSONObject o) {
            id = o.optString("id");
            name = o.optString("name");
            type = o.optInt("type");
            fileSize = o.optLong("fileSize");
            sendStatus = o.optInt("sendStatus");
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getSendStatus() {
            return sendStatus;
        }
    }
}
