/*
 * Declares one fetch whose VipTaskInformationEntry argument carries the ids the lookup uses.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;

public interface VipTaskInformationPresenter {
    void getInformation(VipTaskInformationEntry taskTopicId);
}
