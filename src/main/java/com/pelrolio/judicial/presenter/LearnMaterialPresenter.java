/*
 * Contract for loading laws by stage, then data by stage, law and type.
 */
package com.pelrolio.judicial.presenter;

public interface LearnMaterialPresenter {
    void loadLaws(String sysVerKey, String stageId);

    void loadData(String sysVerKey, String stageId, String lawId, String typeId);
}
