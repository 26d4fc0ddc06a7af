/*
 * Registers this component's UI route: under host "community", the path "/communityHome" maps to
 * the home activity in the base router's route map.
 */
package com.luojilab.gen.router;

import com.pelrolio.communitycomponent.activity.CommunityHomeActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

/**
 * 社区组件路由列表
 * 
 */
@SuppressWarnings("unchecked")
public class CommunityUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        // Each path key maps to the activity class it opens.
        routeMapper.put("/communityHome", CommunityHomeActivity.class);
    }

    @Override
    public String getHost() {
        return "community";
    }
}
