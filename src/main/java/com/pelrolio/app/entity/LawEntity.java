package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * A subject (law): id, name, month, isFinish and isSparta flags as strings, as in ExaminationLawListEntity's sample.
 */
public class LawEntity implements Serializable {
    private String id;
    private String name;
    private String month;
    private String isFinish;
    private String isSparta;

    /**
     * The "all" entry put before the subjects of a list: no id, so choosing it filters nothing.
     */
    public static LawEntity getNullEntity() {
        LawEntity entity = new LawEntity();
        entity.setName("全部");
        return entity;
    }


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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getIsSparta() {
        return isSparta;
    }

    public void setIsSparta(String isSparta) {
        this.isSparta = isSparta;
    }
}
