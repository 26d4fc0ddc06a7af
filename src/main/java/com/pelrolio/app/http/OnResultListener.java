/*
 * Callback base class with empty handlers; subclasses override what they need.
 */
package com.pelrolio.app.http;

public class OnResultListener<T> {
    public void onSuccess(T result){

    }

    public void onError(int errorNo, String strMsg){

    }

    public void onFailure(String strMsg){

    }
}
