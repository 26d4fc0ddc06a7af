/*
 * Contract of four void calls for loading data, tasks and share data, and for sharing.
 */
package com.pelrolio.judicial.presenter;

public interface SignInPresenter {
    void loadData(String sysVerKey);

    void loadTask(String sysVerKey);

    void share(String sysVerKey);

    void loadShareData(String sysVerKey);
}
