/*
 * Holds a class with classId, name and a list of PhaseListEntity phases; each phase repeats its
 * classId and adds phaseId, mkFlag, picUrl, title and start, end and over dates. Every value has a
 * getter only, and the dates are raw strings, so comparing them needs parsing in a known format
 * first.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class VipClassEntity {
    private String classId;
    private String name;
    private ArrayList<PhaseListEntity> phaseList;

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PhaseListEntity> getPhaseList() {
        return phaseList;
    }

    /**
     * classId is on both the class and each phase, so a phase can be matched to its class without
     * holding the parent object.
     */
    public static class PhaseListEntity {
        private String classId;
        private String phaseId;
        private String mkFlag;
        private String picUrl;
        private String title;
        private String startDate;
        private String endDate;
        private String overDate;

        public String getClassId() {
            return classId;
        }

        public String getPhaseId() {
            return phaseId;
        }

        public String getMkFlag() {
            return mkFlag;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getOverDate() {
            return overDate;
        }
    }
}
