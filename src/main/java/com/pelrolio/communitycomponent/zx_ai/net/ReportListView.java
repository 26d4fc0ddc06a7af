/*
 * Screen contract that receives loaded report entries; loading and error display come from
 * BaseView.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.communitycomponent.zx_ai.ReportListEntity;

import java.util.ArrayList;

public interface ReportListView extends BaseView {

    void getData(ArrayList<ReportListEntity> data);
}
