// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: the answer to a
// CommonBaseRequestV2.
package com.bokecc.interact.common;

import com.bokecc.interact.common.base.ErrorBean;

public abstract class InteractRequestCallbackV2<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(ErrorBean error);
}
