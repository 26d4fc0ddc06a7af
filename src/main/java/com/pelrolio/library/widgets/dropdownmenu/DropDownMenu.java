/*
 * A vertical layout with the tab row on top, then a container that fills the rest and holds the
 * content view with a shade layer above it. Each tab opens the menu view at the same index inside
 * the shade. current holds the open index, or -1 for none, and switchMenu, setTabText and
 * closeMenu all read it. The shade joins the container only in setDropDownMenu.
 */
package com.pelrolio.library.widgets.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs over a content view: tapping a tab opens its menu view over the content
 * (tapping it again, or the shade, closes it). setTabText names the open tab after a choice.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout container;
    private final FrameLayout menus;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        menus = new FrameLayout(context);
        // A half-transparent black shade. Its click listener makes it consume taps, so content
        // under an open menu gets none, and a tap that no menu view handles closes the menu.
        menus.setBackgroundColor(0x88000000);
        menus.setVisibility(GONE);
        menus.setOnClickListener(v -> closeMenu());
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabs.removeAllViews();
        container.removeAllViews();
        menus.removeAllViews();
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content, so it is drawn above it.
        container.addView(menus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // popupViews is read at every index of tabTexts, so it needs at least as many entries.
        // switchMenu then assumes that tabs and menus have the same count.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setOnClickListener(v -> switchMenu(index));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View menu = popupViews.get(i);
            menu.setVisibility(GONE);
            // Each menu hangs from the top of the shade at its own height.
            menus.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it. Tapping another tab while one is open switches straight
        // to it.
        if (current == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < menus.getChildCount(); i++) {
            menus.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabs.getChildAt(i)).setTextColor(Color.parseColor(i == index ? "#217FF3" : "#333333"));
        }
        menus.setVisibility(VISIBLE);
        current = index;
    }

    /** Names the open tab (the last one opened). */
    public void setTabText(String text) {
        // After closeMenu, current is -1 and this does nothing, so call it before closing.
        if (current >= 0 && current < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(current)).setText(text);
        }
    }

    public void closeMenu() {
        if (current < 0) {
            return;
        }
        ((TextView) tabs.getChildAt(current)).setTextColor(Color.parseColor("#333333"));
        // The menu views keep their own visibility but are hidden along with the shade; switchMenu
        // sets them again on the next open.
        menus.setVisibility(GONE);
        current = -1;
    }
}
