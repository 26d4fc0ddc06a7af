/*
 * An empty BaseViewModel subclass whose only state is the inherited error LiveData.
 */
package com.pelrolio.communitycomponent.viewmodel

import android.app.Application

class ExportNotesSuccessViewModel(application: Application) : BaseViewModel(application) {

}
