/*
 * Declares a void request taking a media type string and a list of download entries.
 */
package com.pelrolio.mediacomponent.interactor;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;

import java.util.ArrayList;

public interface MediaLocalPlayerInteractor {
    /**
     * 获取播放数据
     */
    void getMediaData(String mediaType, ArrayList<DBDownloadExtraEntity> playList);
}
