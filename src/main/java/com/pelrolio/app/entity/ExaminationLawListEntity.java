/*
 * Data holder for one entry with an id, a name and a flag, plus two lists of LawEntity. It has
 * plain getters and setters and no logic, so any field not yet set is null.
 */
package com.pelrolio.app.entity;

import java.util.List;

public class ExaminationLawListEntity {
    /**
     * id : 法条id
     * name : 法条名
     * lawList : [{"id":"d45eb07c191111e9956d525400306551","name":"宪法","month":"12","isFinish":"0","isSparta":"1"}]
     * typeList : [{"id":"d45eb07c191111e9956d525400306551","name":"宪法","month":"12","isFinish":"0","isSparta":"1"}]
     * isSparta : 1
     */

    private String id;
    private String name;
    /**
     * Kept as a String, so a flag such as the sample 1 must be compared as text, not as a number
     * or boolean.
     */
    private String isSparta;
    private List<LawEntity> lawList;
    private List<LawEntity> typeList;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LawEntity> getLawList() {
        return lawList;
    }

    public void setLawList(List<LawEntity> lawList) {
        this.lawList = lawList;
    }

    public List<LawEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<LawEntity> typeList) {
        this.typeList = typeList;
    }

    public String getIsSparta() {
        return isSparta;
    }

    public void setIsSparta(String isSparta) {
        this.isSparta = isSparta;
    }


}
