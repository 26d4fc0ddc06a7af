/*
 * Shape of one event: strings for its id, code and action time, plus a nested Params object
 * carrying the details. No field is checked or filled in automatically, so the caller sets each
 * one.
 */
package com.pelrolio.app.entity;

/**
 * One analytics event posted to the main server.
 */
public class HdAnalyticsEntity {
    private String eventId;
    private String eventCode;
    /**
     * actionTime is a string, so its format is whatever the caller puts in; nothing here converts
     * it.
     */
    private String actionTime;
    /**
     * Stays null until setParams is called, so an event without details keeps it null.
     */
    private Params params;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Static nested class, so a Params can be built without an enclosing event and attached later
     * with setParams.
     */
    public static class Params {
        private String id;
        private String zkg;
        private String lawId;
        private String fkType;
        private String tkType;
        private String productUrl;
        private String title;
        /**
         * title, fileSize and courseType have no getters or setters in this class. The
         * four-argument constructor is the only code here that sets them.
         */
        private String fileSize;
        private String courseType;

        /**
         * Empty constructor for details filled through setters; it leaves title, fileSize and
         * courseType null.
         */
        public Params() {
        }

        /**
         * A download event's file: its id, title, size and course type.
         */
        public Params(String id, String title, String fileSize, String courseType) {
            this.id = id;
            this.title = title;
            this.fileSize = fileSize;
            this.courseType = courseType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZkg() {
            return zkg;
        }

        public void setZkg(String zkg) {
            this.zkg = zkg;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public String getFkType() {
            return fkType;
        }

        public void setFkType(String fkType) {
            this.fkType = fkType;
        }

        public String getTkType() {
            return tkType;
        }

        public void setTkType(String tkType) {
            this.tkType = tkType;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }
    }
}
