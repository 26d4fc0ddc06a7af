/*
 * Registers five paths under the host tk in routeMapper and adds no parameter tables. That is why
 * this router, unlike the others here, needs no HashMap import.
 */
package com.luojilab.gen.router;

import com.pelrolio.communitycomponent.activity.MsClozeQuestionActivity;
import com.pelrolio.communitycomponent.activity.TkTestActivity;
import com.pelrolio.communitycomponent.zx_ai.ui.ZxAIListActivity;
import com.pelrolio.communitycomponent.zx_ai.ui.ZxAIQuestionActivity;
import com.pelrolio.communitycomponent.zx_ai.ui.ZxAIReportActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

public class TkUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/clozeQuestion", MsClozeQuestionActivity.class);
        routeMapper.put("/tkTest",TkTestActivity.class);
        // /ZxAIQuestionList opens ZxAIListActivity, while /ZxAIQuestion and /ZxAIReport match
        // their class names apart from the Activity suffix.
        routeMapper.put("/ZxAIQuestionList",ZxAIListActivity.class);
        routeMapper.put("/ZxAIQuestion",ZxAIQuestionActivity.class);
        routeMapper.put("/ZxAIReport",ZxAIReportActivity.class);
    }

    @Override
    public String getHost() {
        return "tk";
    }
}
