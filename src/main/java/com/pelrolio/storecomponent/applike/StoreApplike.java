/*
 * Wires the store component into the component router. On create it registers the "store" UI
 * routes and a ReadStoreServiceImpl under the ReadStoreHomeService simple name; on stop it removes
 * both.
 */
package com.pelrolio.storecomponent.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.componentservice.readerbook.ReadStoreHomeService;
import com.pelrolio.storecomponent.serviceimp.ReadStoreServiceImpl;

/**
 * The store component: onCreate registers its route table ("store") and the 商城 tab service, onStop
 * removes them.
 */
public class StoreApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("store");
        Router.getInstance().addService(ReadStoreHomeService.class.getSimpleName(), new ReadStoreServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("store");
        // Removal uses the same simple-name key the service was added under, so the two keys must
        // stay equal.
        Router.getInstance().removeService(ReadStoreHomeService.class.getSimpleName());
    }
}
