package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.view.BaseView;

import java.util.List;

/**
 * Delivers MediaHistoryEntity lists on two separate paths, refresh and load-more, so the
 * implementing view can tell a fresh list from a further page.
 */
public interface HistoryMediaView extends BaseView {
    void getRefreshHistoryMediaList(List<MediaHistoryEntity> experienceEntities);

    void getLoadMoreHistoryMediaList(List<MediaHistoryEntity> experienceEntities);
}
