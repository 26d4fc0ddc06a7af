/*
 * Lifecycle hook of the mine component. onCreate registers the "mine" UI routes and adds a
 * ReadMineHomeServiceImpl to the router under ReadMineHomeService's simple class name. onStop
 * removes both under the same keys, so each register and unregister pair must use matching names.
 */
package com.pelrolio.minecomponent.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.componentservice.readerbook.ReadMineHomeService;
import com.pelrolio.minecomponent.serviceimp.ReadMineHomeServiceImpl;

/**
 * The mine component: onCreate registers its route table ("mine") and the 我的 tab service, onStop
 * removes them.
 */
public class MineApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("mine");
        Router.getInstance().addService(ReadMineHomeService.class.getSimpleName(), new ReadMineHomeServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("mine");
        Router.getInstance().removeService(ReadMineHomeService.class.getSimpleName());
    }
}
