/*
 * Holds a named block with text content and a list of live entries, each with an id, title, stream
 * URL and start time. Every field is read through getters. The only setter is the per-entry
 * selection flag, so that flag is the one value that can change on an entry after it is filled.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class Media360Entity {
    private String name;
    private String content;
    private List<LiveListBean> liveList;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public List<LiveListBean> getLiveList() {
        return liveList;
    }

    public static class LiveListBean {
        private String id;
        private String title;
        private String liveUrl;
        private String startTime;
        /**
         * False by default; setSelect is the only way to change it.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }
    }
}
