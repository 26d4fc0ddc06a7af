/*
 * Bundles three separately typed parts of a course's details: the detail data, a list of
 * permission entities and the timetable entity. Each setter keeps the object it is given and each
 * getter returns that same reference. Nothing is copied, so changes a caller makes to a returned
 * list show up in this object too. Any part that is never set reads as null.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.app.entity.PublicPermissionEntity;

import java.util.ArrayList;

/**
 * 课程详情数据实体类
 */
public class LearnCourseDetailEntity {
    private LearnCourseDetailDataEntity detailEntity;
    private ArrayList<PublicPermissionEntity> permissionList;
    private LearnTimetableEntity timetableEntity;

    public LearnCourseDetailDataEntity getDetailEntity() {
        return detailEntity;
    }

    public void setDetailEntity(LearnCourseDetailDataEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    public ArrayList<PublicPermissionEntity> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(ArrayList<PublicPermissionEntity> permissionList) {
        this.permissionList = permissionList;
    }

    public LearnTimetableEntity getTimetableEntity() {
        return timetableEntity;
    }

    public void setTimetableEntity(LearnTimetableEntity timetableEntity) {
        this.timetableEntity = timetableEntity;
    }
}
