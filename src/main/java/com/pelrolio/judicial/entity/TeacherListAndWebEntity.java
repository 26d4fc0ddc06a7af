/*
 * Pairs a teacher list with web info so that one success callback can deliver both, and
 * SelectTeacherPresenterImpl hands it to its view. The constructor stores the given references as
 * they are, so later changes to that list show through getTeacherEntities.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.app.entity.WebInfoEntity;

import java.util.ArrayList;

public class TeacherListAndWebEntity {
    private ArrayList<ChangeTeacherEntity> teacherEntities;
    private WebInfoEntity webInfoEntity;

    public TeacherListAndWebEntity(ArrayList<ChangeTeacherEntity> teacherEntities, WebInfoEntity webInfoEntity) {
        this.teacherEntities = teacherEntities;
        this.webInfoEntity = webInfoEntity;
    }

    public ArrayList<ChangeTeacherEntity> getTeacherEntities() {
        return teacherEntities;
    }

    public WebInfoEntity getWebInfoEntity() {
        return webInfoEntity;
    }
}
