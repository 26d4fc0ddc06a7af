/*
 * Component lifecycle hook in which onCreate and onStop mirror each other, so each route table
 * name or service key added in one is removed in the other.
 */
package com.pelrolio.communitycomponent.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.componentservice.readerbook.ReadTkService;
import com.pelrolio.communitycomponent.serviceimp.ReadTkServiceImpl;

/**
 * The question-bank component: onCreate registers its two route tables ("tk", "community") and the
 * 题库 tab service, onStop removes them.
 */
public class CommunityApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("tk");
        UIRouter.getInstance().registerUI("community");
        // Keyed by the simple name of the ReadTkService interface rather than the implementation,
        // so the entry can be found through the interface alone.
        Router.getInstance().addService(ReadTkService.class.getSimpleName(), new ReadTkServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("tk");
        UIRouter.getInstance().unregisterUI("community");
        Router.getInstance().removeService(ReadTkService.class.getSimpleName());
    }
}
