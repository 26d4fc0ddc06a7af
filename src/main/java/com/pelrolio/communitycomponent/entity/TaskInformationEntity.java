/*
 * Holds a named task with an id, a list of SectionListEntity sections and a childVisibility flag
 * that starts false. Each section's name and id come from the JSON keys "name" and "id" through
 * Gson's @SerializedName, while the Java fields are named nameX and idX.
 */
package com.pelrolio.communitycomponent.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TaskInformationEntity {
    private String name;
    private ArrayList<SectionListEntity> sectionList;
    private String id;
    private boolean childVisibility;

    public String getName() {
        return name;
    }

    public ArrayList<SectionListEntity> getSectionList() {
        return sectionList;
    }

    public String getId() {
        return id;
    }

    public boolean isChildVisibility() {
        return childVisibility;
    }

    /**
     * childVisibility is the only field with a setter, so it is the one value outside code can
     * toggle after the object is filled.
     */
    public void setChildVisibility(boolean childVisibility) {
        this.childVisibility = childVisibility;
    }

    public static class SectionListEntity {
        /**
         * Gson maps by the annotation value, not the field name, so renaming nameX or idX keeps
         * the mapping while changing the annotation string breaks it.
         */
        @SerializedName("name")
        private String nameX;
        @SerializedName("id")
        private String idX;

        public String getNameX() {
            return nameX;
        }

        public String getIdX() {
            return idX;
        }
    }
}
