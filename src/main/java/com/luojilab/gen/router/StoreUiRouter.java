/*
 * Registers four store paths under the host store. Each path is put into routeMapper, and for
 * three of them the put is followed by that class's parameter table in paramsMapper.
 */
package com.luojilab.gen.router;

import com.pelrolio.storecomponent.StoreHomeActivity;
import com.pelrolio.storecomponent.activity.StoreDetailsActivity;
import com.pelrolio.storecomponent.activity.StoreDetailsWebViewActivity;
import com.pelrolio.storecomponent.activity.StoreOnlineTutoringActivity;
import com.pelrolio.storecomponent.activity.StorePaymentResultsActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class StoreUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/storeCommodityDetail",StoreDetailsActivity.class);
        // The detail screen takes three names: teacher_id and id with code 8, and
        // storeCommodityEntity with code 9.
        paramsMapper.put(StoreDetailsActivity.class, new HashMap<String,Integer>(){{put("teacher_id",8);put("storeCommodityEntity",9);put("id",8);}});
        // StoreDetailsWebViewActivity is the only store route without a parameter table.
        routeMapper.put("/StoreDetailsWebViewActivity",StoreDetailsWebViewActivity.class);
        routeMapper.put("/storeOnlineTutoring",StoreOnlineTutoringActivity.class);
        paramsMapper.put(StoreOnlineTutoringActivity.class, new HashMap<String,Integer>(){{put("parentId",8);}});
        routeMapper.put("/storePaymentResultsActivity",StorePaymentResultsActivity.class);
        paramsMapper.put(StorePaymentResultsActivity.class, new HashMap<String,Integer>(){{put("order_num",8);}});
        routeMapper.put("/storeHome",StoreHomeActivity.class);
        // storeOnlineTutoring and storeHome each register parentId with code 8, but as separate
        // tables keyed by their own classes.
        paramsMapper.put(StoreHomeActivity.class, new HashMap<String,Integer>(){{put("parentId",8);}});
    }

    @Override
    public String getHost() {
        return "store";
    }
}
