package com.pelrolio.app.utils;

import android.content.Context;

import com.pelrolio.communitycomponent.util.TkSettingPopupWindow;

/**
 * The question screens' reading settings (text size and theme): the same panel as the question
 * bank's TkSettingPopupWindow, under the name the 2023 question toolbar uses.
 */
public class SettingPopupWindow extends TkSettingPopupWindow {

    public SettingPopupWindow(Context context) {
        super(context);
    }

    public interface OnPopClickListener extends TkSettingPopupWindow.OnPopClickListener {
    }
}
