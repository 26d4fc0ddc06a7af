/*
 * Reports a download's result, its progress as a Pair, or a failure with its exception and a
 * result value.
 */
package com.pelrolio.communitycomponent.listener;

import android.util.Pair;

public interface DownLoadCallback<T> {

    void onSuccess(T result);

    void onProgress(Pair progress);

    void onFiled(Exception e, T result);

}
