/*
 * Base for the component's view models: subclasses post failures into the protected error_, and
 * observers read them only through the read-only error LiveData.
 */
package com.pelrolio.communitycomponent.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrolio.communitycomponent.entity.ModelErrorBean

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected val error_ = MutableLiveData<ModelErrorBean>()
    val error: LiveData<ModelErrorBean>
        get() = error_
}
