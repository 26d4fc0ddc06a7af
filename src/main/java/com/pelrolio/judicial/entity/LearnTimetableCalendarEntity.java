/*
 * Carries calendar data as a list of MyKbBean entries, each pairing a kbDate string with a lawId
 * string, plus a separate list of plain strings in unFinishKb. The two lists are independent, and
 * nothing here links an unFinishKb entry to a MyKbBean. Either list reads null until it is set.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class LearnTimetableCalendarEntity {

    private List<MyKbBean> myKb;
    private List<String> unFinishKb;

    public List<MyKbBean> getMyKb() {
        return myKb;
    }

    public void setMyKb(List<MyKbBean> myKb) {
        this.myKb = myKb;
    }

    public List<String> getUnFinishKb() {
        return unFinishKb;
    }

    public void setUnFinishKb(List<String> unFinishKb) {
        this.unFinishKb = unFinishKb;
    }

    public static class MyKbBean {

        private String kbDate;
        private String lawId;

        public String getKbDate() {
            return kbDate;
        }

        public void setKbDate(String kbDate) {
            this.kbDate = kbDate;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }
    }

}
