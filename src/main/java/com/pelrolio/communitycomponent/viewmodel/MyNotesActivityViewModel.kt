/*
 * An open, memberless BaseViewModel subclass, so its subclasses inherit only the error LiveData.
 */
package com.pelrolio.communitycomponent.viewmodel

import android.app.Application

open class MyNotesActivityViewModel(application: Application) : BaseViewModel(application) {
}
