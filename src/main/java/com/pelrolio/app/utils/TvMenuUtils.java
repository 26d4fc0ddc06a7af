/*
 * Replaces a TextView's selection menu with two items: copy puts the selected characters on the
 * clipboard, and mark lays a background span in the mark colour over them. Each marked view is
 * remembered in a weak set so clearAll can strip marks from all of them, while clear removes only
 * spans of exactly the mark colour. A view that is otherwise unreachable drops out of the set
 * without being cleared.
 */
package com.pelrolio.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A selection menu with "复制" (copy) and "标记" (mark) on question text; marks are highlight
 * spans that clear() and clearAll() take away again.
 */
public class TvMenuUtils {

    private static final int MENU_COPY = 1;
    private static final int MENU_MARK = 2;
    private static final int MARK_COLOR = Color.parseColor("#FFF3A0");
    /**
     * Weak keys: being remembered here does not keep a view, or its activity, alive; newSetFromMap
     * turns the map into a set.
     */
    private static final Set<TextView> MARKED = Collections.newSetFromMap(new WeakHashMap<TextView, Boolean>());

    public static void showCopyAndMarkingMenu(final TextView textView) {
        // Selection must be enabled or a long press never starts the action mode.
        textView.setTextIsSelectable(true);
        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Drops the system's own items so only these two show.
                menu.clear();
                menu.add(Menu.NONE, MENU_COPY, 0, "复制");
                menu.add(Menu.NONE, MENU_MARK, 1, "标记");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False: the menu built above needs no update.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Start and end come in either order when the selection is dragged backwards, so
                // they are sorted: 12..5 becomes 5..12.
                int start = Math.min(textView.getSelectionStart(), textView.getSelectionEnd());
                int end = Math.max(textView.getSelectionStart(), textView.getSelectionEnd());
                // No selection (-1) or an empty one: returning false leaves the menu open and does
                // nothing.
                if (start < 0 || start == end) {
                    return false;
                }
                if (item.getItemId() == MENU_COPY) {
                    ClipboardManager clipboard = (ClipboardManager) textView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText().subSequence(start, end)));
                } else if (item.getItemId() == MENU_MARK) {
                    // Text held as a plain String is wrapped in a SpannableString so a span can be
                    // added; Spannable text is marked in place.
                    Spannable text = textView.getText() instanceof Spannable
                            ? (Spannable) textView.getText() : new SpannableString(textView.getText());
                    // EXCLUSIVE_EXCLUSIVE: text inserted later at either edge is not highlighted.
                    text.setSpan(new BackgroundColorSpan(MARK_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Needed when the text was wrapped in a new SpannableString, which the view
                    // does not show until set.
                    textView.setText(text);
                    MARKED.add(textView);
                }
                // Closes the menu after either action.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    /**
     * Takes the marks off this text.
     */
    public static void clear(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            for (BackgroundColorSpan span : spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class)) {
                // Only spans of exactly MARK_COLOR go, so background spans of other colours
                // survive, but any span of that same colour goes too.
                if (span.getBackgroundColor() == MARK_COLOR) {
                    spannable.removeSpan(span);
                }
            }
            // Setting the text again redraws it without the removed spans.
            textView.setText(spannable);
        }
        // Forgotten even when the text is no longer Spannable, such as after plain text replaced
        // it.
        MARKED.remove(textView);
    }

    /**
     * Takes the marks off every marked text.
     */
    public static void clearAll() {
        // Iterates a copy because clear removes each view from MARKED, which would break iteration
        // over the live set.
        for (TextView textView : MARKED.toArray(new TextView[0])) {
            clear(textView);
        }
    }
}
