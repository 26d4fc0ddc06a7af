package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.luojilab.component.componentlib.router.ui.UIRouterTest;

import java.util.HashMap;

/**
 * Test fixture: a route table in the form of the checked-in ones, for host "test".
 */
public class TestUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/order", UIRouterTest.OrderActivity.class);
        paramsMapper.put(UIRouterTest.OrderActivity.class, new HashMap<String, Integer>() {{
            put("type", 8);
        }});
    }

    @Override
    public String getHost() {
        return "test";
    }
}
