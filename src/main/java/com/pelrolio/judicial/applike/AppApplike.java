package com.pelrolio.judicial.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * The app shell: onCreate registers its route table ("app", the main screen and its pages), onStop
 * removes it.
 */
public class AppApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("app");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("app");
    }
}
