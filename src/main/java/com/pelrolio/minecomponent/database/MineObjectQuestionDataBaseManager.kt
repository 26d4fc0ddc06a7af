/*
 * Synchronized accessor that records the given Application, then returns the
 * MineObjectQuestionDataBase instance obtained from it.
 */
package com.pelrolio.minecomponent.database

import android.app.Application

object MineObjectQuestionDataBaseManager {
    private var application: Application? = null

    @Synchronized
    fun getInstance(application: Application): MineObjectQuestionDataBase {
        this.application = application
        return MineObjectQuestionDataBase.getInstance(application)
    }
}
