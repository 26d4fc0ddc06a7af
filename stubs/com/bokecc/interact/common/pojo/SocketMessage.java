// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: a socket message;
// MetaData is its envelope.
package com.bokecc.interact.common.pojo;

import com.bokecc.json.JSONArray;

public class SocketMessage {

    public static class MetaData {
        private final String sid;
        private final String metaValue;
        private final String event;
        private final JSONArray ps;

        public MetaData(String sid, String metaValue, String event, JSONArray ps) {
            this.sid = sid;
            this.metaValue = metaValue;
            this.event = event;
            this.ps = ps;
        }

        public String getSid() {
            return sid;
        }

        public String getMetaValue() {
            return metaValue;
        }

        public String getEvent() {
            return event;
        }

        public JSONArray getPs() {
            return ps;
        }
    }
}
