/*
 * A view model that holds no state and adds no methods; its constructor only passes the
 * application up.
 */
package com.pelrolio.judicial.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ActionInfoModel extends AndroidViewModel {
    public ActionInfoModel(@NonNull Application application) {
        super(application);
    }

}
