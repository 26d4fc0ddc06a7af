/*
 * Standalone callbacks: one loads a list of task card record entities, the other reports failure
 * with a code and message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.TaskCardRecordListEntity;

import java.util.ArrayList;

public interface TaskCardRecordListActivityView {
    void loadRecordList(ArrayList<TaskCardRecordListEntity> entity);
    void onFeiled(String code, String message);
}
