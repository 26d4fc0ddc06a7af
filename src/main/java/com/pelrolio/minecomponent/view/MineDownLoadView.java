/*
 * View contract for a download screen, whose single callback delivers a list of download entities.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.library.entity.MineDownloadEntity;

import java.util.ArrayList;

public interface MineDownLoadView extends BaseView {
    void getDownloadList(ArrayList<MineDownloadEntity> list);
}
