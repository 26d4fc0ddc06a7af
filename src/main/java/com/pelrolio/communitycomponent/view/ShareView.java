/*
 * Generic callbacks: success carries an int type with an entity of T, while failure and error
 * carry text.
 */
package com.pelrolio.communitycomponent.view;

public interface ShareView<T> {
    void onSuccess(int type, T entity);

    void onFail(String message);

    void onError(String s);
}
