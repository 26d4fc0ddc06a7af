/*
 * Standalone callbacks delivering the mock list entity or an error message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.MockListEntity;

public interface TkMockExamsView {
    void getMockExamsListData(MockListEntity entity);

    void onError(String message);
}
