/*
 * Lifecycle hooks of the download component: onCreate registers its UI routes under "download" and
 * a ReadDownloadServiceImpl under the simple name of ReadDownloadService; onStop removes both
 * under the same keys. Only between the two calls can the service be found under that name.
 */
package com.pelrolio.downloadcomponent.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.componentservice.readerbook.ReadDownloadService;
import com.pelrolio.downloadcomponent.serviceimpl.ReadDownloadServiceImpl;

/**
 * The download component: onCreate registers its route table ("download") and its service, onStop
 * removes them.
 */
public class DownloadApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("download");
        // The key is the interface's simple name, so onStop must remove exactly that string.
        Router.getInstance().addService(ReadDownloadService.class.getSimpleName(), new ReadDownloadServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("download");
        Router.getInstance().removeService(ReadDownloadService.class.getSimpleName());
    }
}
