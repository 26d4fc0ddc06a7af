package com.pelrolio.judicial.utils;

/**
 * Icon of a home list entry. The entries ship no icon of their own, so every id gets the same
 * placeholder.
 */
public class IconMatchingUtil {

    public static int getListIcon(String id) {
        return android.R.drawable.ic_menu_agenda;
    }
}
