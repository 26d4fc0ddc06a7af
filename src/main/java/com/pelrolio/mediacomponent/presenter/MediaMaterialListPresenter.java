/*
 * Declares one call that loads material data for a video id and section name.
 */
package com.pelrolio.mediacomponent.presenter;

public interface MediaMaterialListPresenter {
    void loadMaterialData(String requestTag,String videoId,String sectionName);
}
