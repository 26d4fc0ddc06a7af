// A plain stand-in for the Robust hot-fix runtime bundled with the CC live SDK, written from its
// callers: whether a patch ran in place of a method, and what it returned.
package com.bokecc.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
