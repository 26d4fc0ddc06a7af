// A plain stand-in for the Robust hot-fix runtime bundled with the CC live SDK, written from its
// callers: each patchable method first asks proxy(...) whether a patch replaces it. With no
// redirect (no patch loaded) the answer is "not supported" and the method runs its own body.
package com.bokecc.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClass, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect == null) {
            return result;
        }
        String key = (isStatic || current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
        if (redirect.isSupport(key, params)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(key, params);
        }
        return result;
    }
}
