/*
 * Hooks the component into the router library's lifecycle. onCreate registers UI routes under the
 * host name and publishes a ReadMediaServiceImpl under the simple name of the ReadMediaHomeService
 * interface. onStop undoes both using the same keys.
 */
package com.pelrolio.mediacomponent.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.componentservice.readerbook.ReadMediaHomeService;
import com.pelrolio.mediacomponent.serviceimp.ReadMediaServiceImpl;

/**
 * The media component: onCreate registers its route table ("media") and its home service, onStop
 * removes them.
 */
public class MediaApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("media");
        // The service key is the interface's simple name, so lookups and removal must use that
        // same string.
        Router.getInstance().addService(ReadMediaHomeService.class.getSimpleName(), new ReadMediaServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("media");
        Router.getInstance().removeService(ReadMediaHomeService.class.getSimpleName());
    }
}
