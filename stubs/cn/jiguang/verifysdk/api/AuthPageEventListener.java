// A plain stand-in for the JVerification SDK (written from its callers): auth page events.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
