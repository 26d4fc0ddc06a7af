/*
 * Contract for one void call filtered by type, classId, state, manage and isComplete.
 */
package com.pelrolio.judicial.presenter;

public interface HistoryMediaOffLinePresenter {
    void getHistoryMediaOffLine(String sysVerKey, int type, int classId, int state, boolean manage, Boolean isComplete);
}
