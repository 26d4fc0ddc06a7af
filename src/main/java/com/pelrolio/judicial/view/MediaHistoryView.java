/*
 * Extends BaseView with one callback delivering the media history entity to the implementer.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.MediaHistoryEntity2024;

public interface MediaHistoryView extends BaseView {
    void getData(MediaHistoryEntity2024 mediaHistoryEntity);
}
