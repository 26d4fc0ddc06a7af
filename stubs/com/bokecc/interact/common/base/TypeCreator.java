// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: captures a
// generic type: new TypeCreator<X>() {}.mType is X.
package com.bokecc.interact.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeCreator<T> {
    public final Type mType;

    protected TypeCreator() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
