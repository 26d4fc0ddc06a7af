// Stand-in for DDComponent's componentlib IApplicationLike (not served by any registry): what a
// component's *Applike implements so the application can load and unload it.
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
