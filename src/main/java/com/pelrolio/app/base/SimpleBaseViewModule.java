/*
 * View model with no screen logic of its own, backed by SimpleBaseModel: success ignores results
 * and failed returns null, while the base callback still toasts each failure message.
 */
package com.pelrolio.app.base;

import android.app.Application;

import androidx.annotation.NonNull;

public class SimpleBaseViewModule extends BaseViewModel<SimpleBaseModel> {

    public SimpleBaseViewModule(@NonNull Application application) {
        super(application);
    }

    @Override

    protected SimpleBaseModel getModel() {
        return new SimpleBaseModel();
    }

    @Override
    protected void success(String type, Object obj) {

    }

    @Override
    protected Boolean failed(String type, String code, String msg) {
        return null;
    }


}
