package com.pelrolio.library.widgets

import android.content.Context
import android.util.AttributeSet
import com.pelrolio.library.utils.SharePreferencesUtil

/**
 * The 2023 question pages' split view; it takes its handle colours from the reading theme the
 * user chose ("theme_style": "1" day, "2" night, "3" green).
 */
class Split2023View : NewSplitView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setThemeStyle() {
        setThemeStyle(SharePreferencesUtil.getPreferences("theme_style", "1", context))
    }
}
