// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the result of a
// replay login.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public abstract class DWLiveReplayLoginListener {
    public abstract void onLogin(TemplateInfo templateInfo, Marquee marquee);

    public abstract void onException(DWLiveException e);

    public void onLoginFailed(int code, String msg) {
    }
}
