/*
 * Declares one call that requests media data for a list of download records, under a request tag.
 */
package com.pelrolio.mediacomponent.presenter;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;

import java.util.ArrayList;

public interface MediaLocalPlayerPresenter {
    void getMediaData(String requestTag, ArrayList<DBDownloadExtraEntity> mDownloadList);
}
