/*
 * Extends BaseView with one callback that receives list data as an untyped Object.
 */
package com.pelrolio.communitycomponent.view;

public interface ReportFromHistoryView extends BaseView {

    void getListData(Object mData);

}
