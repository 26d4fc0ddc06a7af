// A plain stand-in for CC's hot-fix loader (com.bokecc.ccrobust), written from its callers. The
// patch server can't be reached here, so no patch list is fetched and nothing is patched: every
// PatchProxy call runs the method's own body.
package com.bokecc.ccrobust;

import android.content.Context;

import com.bokecc.robust.Patch;

import java.util.Collections;

public class CCRobust {

    public static void loadPatch(Context context, String patchPackage, String appId, String appVersion,
                                 boolean debug, boolean runInBackground, CCRobustCallBack callBack) {
        if (callBack != null) {
            callBack.logNotify("no patch server: nothing to load for " + appId, "loadPatch");
            callBack.onPatchListFetched(false, false, Collections.<Patch>emptyList());
        }
    }
}
