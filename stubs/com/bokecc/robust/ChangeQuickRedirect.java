// A plain stand-in for the Robust hot-fix runtime bundled with the CC live SDK (com.bokecc.robust),
// written from its callers: the redirect a loaded patch puts in a class's changeQuickRedirect
// field. No patch is ever loaded here (see CCRobust), so the fields stay null.
package com.bokecc.robust;

public interface ChangeQuickRedirect {
    /** Whether the patch replaces the method named by methodKey ("class:number"). */
    boolean isSupport(String methodKey, Object[] params);

    /** Runs the patch's replacement of the method and returns its result. */
    Object accessDispatch(String methodKey, Object[] params);
}
