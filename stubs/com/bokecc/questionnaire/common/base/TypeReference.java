// A plain stand-in for the CC (bokecc) questionnaire SDK, written from its callers: captures a
// generic type: new TypeReference<X>() {}.mType is X.
package com.bokecc.questionnaire.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeReference<T> {
    public final Type mType;

    protected TypeReference() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
