/*
 * Contract with one void call loading permissions for a goodsId under sysVerKey.
 */
package com.pelrolio.judicial.presenter;

public interface MsCourseDetailPresenter {
    void loadPermissions(String sysVerKey, String goodsId);

}
