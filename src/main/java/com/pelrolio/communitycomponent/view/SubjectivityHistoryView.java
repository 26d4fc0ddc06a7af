/*
 * Standalone callbacks: failure carries a message, and success carries no data.
 */
package com.pelrolio.communitycomponent.view;

public interface SubjectivityHistoryView {

    void onFail(String message);

    void onSuccess();


}
