/*
 * Adds nothing to BaseViewModel and exposes only the inherited error LiveData.
 */
package com.pelrolio.communitycomponent.viewmodel

import android.app.Application

class ErrorQuestionViewModel(application: Application) : BaseViewModel(application) {
}
