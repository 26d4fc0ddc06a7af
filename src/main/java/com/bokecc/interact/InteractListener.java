/*
 * Callback contract for a connection. Subclasses must handle onConnect and onConnectFailure, while
 * the token, init-failure, reconnect and message events do nothing by default. A message arrives
 * under an event name, either as one string or as a list of strings.
 */
package com.bokecc.interact;

import androidx.annotation.Nullable;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * <p>描述：连接状态监听</p>
 */
public abstract class InteractListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onGetInteractToken(String interactToken) {
    }

    public void onInitFailure() {
    }

    public abstract void onConnect();

    public void onReConnect() {
    }

    public abstract void onConnectFailure();

    public void onMessage(String eventName, String message) {

    }

    public void onMessage(String eventName, ArrayList<String> messages) {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A loaded patch may replace equality. Its result is used only when PatchProxy reports
        // isSupported; otherwise Object's identity equality applies.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2,
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Same patch check as equals, under index 1, falling back to Object's identity hash so
        // that equals and hashCode still agree.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.hashCode();
    }
}
