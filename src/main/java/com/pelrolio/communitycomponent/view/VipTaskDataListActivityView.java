/*
 * Standalone callbacks: a list of task information entities on success, or a code and message on
 * failure.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.TaskInformationEntity;

import java.util.ArrayList;

public interface VipTaskDataListActivityView {
    void getTaskInformation(ArrayList<TaskInformationEntity> content);
    void onFail(String code, String message);
}
