/*
 * Loads home data for a tag, with a flag choosing whether a dialog is shown.
 */
package com.pelrolio.judicial.interactor;

public interface HomeFragmentInteractorNew {
    void loadData(String requestTag, boolean isShowDialog);
}
