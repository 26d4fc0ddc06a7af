/*
 * Extends BaseView with two list callbacks: getData delivers download entities and getLaws
 * delivers library entities, both from the library package.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.entity.MineLibraryEntity;

import java.util.ArrayList;

public interface LearnMaterialView extends BaseView{
    void getData(ArrayList<MineDownloadEntity> data);
    void getLaws(ArrayList<MineLibraryEntity> data);
}
