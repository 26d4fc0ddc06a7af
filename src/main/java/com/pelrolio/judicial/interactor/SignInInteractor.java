/*
 * Declares four void calls, each taking one string: data, task, share data and share.
 */
package com.pelrolio.judicial.interactor;

public interface SignInInteractor {
    void loadData(String tag);

    void loadTask(String s);

    void loadShareData(String s);

    void share(String s);
}
