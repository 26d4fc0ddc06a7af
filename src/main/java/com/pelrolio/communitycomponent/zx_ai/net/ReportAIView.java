/*
 * Adds a callback that receives report records to BaseView's methods.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;

import java.util.ArrayList;

public interface ReportAIView extends BaseView {
    void getReport(ArrayList<ReportAIEntity> list);
}
