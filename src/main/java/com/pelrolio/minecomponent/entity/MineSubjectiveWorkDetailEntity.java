/*
 * Holds one homework question's id, text, address, requirement text, order number and reference
 * analysis, each with a plain getter and setter that return values unchanged.
 */
package com.pelrolio.minecomponent.entity;

public class MineSubjectiveWorkDetailEntity {

    private String id;// 作业id
    private String content;// 作业内容
    private String homeworkUrl;// 作业地址
    private String dtyq;// 回答要求
    /**
     * This is an int, so an unset number reads as 0. It is not checked against other items'
     * numbers here.
     */
    private int sort;// 题目序号
    private String materialContent;//参考解析

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHomeworkUrl() {
        return homeworkUrl;
    }

    public void setHomeworkUrl(String homeworkUrl) {
        this.homeworkUrl = homeworkUrl;
    }

    public String getDtyq() {
        return dtyq;
    }

    public void setDtyq(String dtyq) {
        this.dtyq = dtyq;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }
}
