/*
 * Standalone callbacks that load one task information entity or report failure as text.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;

public interface VipTaskInformationActivityView {
    void loadTaskInformation(VipTaskInformationEntity content);

    void onfeiled(String content);
}
