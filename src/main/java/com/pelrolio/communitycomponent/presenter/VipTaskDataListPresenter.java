/*
 * Declares one task-information fetch keyed by a single string argument.
 */
package com.pelrolio.communitycomponent.presenter;

public interface VipTaskDataListPresenter {

    void getTaskInformation(String center);
}
