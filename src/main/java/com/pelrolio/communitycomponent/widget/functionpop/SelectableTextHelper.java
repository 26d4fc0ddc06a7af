/*
 * build applies everything to the TextView at once: selectable text, the highlight colour, tinted
 * handles on Android 10 and later, and a selection action mode that adds a "报错" item. Choosing
 * that item passes the selected text to the listener set with setOnNotesClickListener and closes
 * the menu. The listener is read at click time, so it may be set after build; with none set, the
 * click only closes the menu.
 */
package com.pelrolio.communitycomponent.widget.functionpop;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Makes a TextView's text selectable and adds an action to the selection menu that hands the
 * selected text to an OnNoteBookClickListener (TextViewUtil reports it as a question error).
 */
public class SelectableTextHelper {

    /**
     * Id of the added item; clicks on any other item return false and are left to the platform.
     */
    private static final int MENU_REPORT = 0x7f0a7001;

    private final TextView textView;
    private OnNoteBookClickListener listener;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        textView.setTextIsSelectable(true);
        textView.setHighlightColor(builder.selectedColor);
        // The handle getters exist only from API 29 (Q); on older systems the handles keep their
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tint(textView.getTextSelectHandleLeft(), builder.cursorHandleColor);
            tint(textView.getTextSelectHandleRight(), builder.cursorHandleColor);
        }
        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(Menu.NONE, MENU_REPORT, 0, "报错");
                // The menu is not cleared, so the platform's own items stay next to the new one;
                // returning true lets the mode start.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // false: nothing in the menu changes when it is prepared again.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() != MENU_REPORT)
                    return false;
                // Start and end can come in either order, depending on the drag direction, so min
                // and max put them in order; Math.max(0, …) turns -1 for no selection into 0.
                // Example: start 10, end 4 gives subSequence(4, 10).
                int start = Math.max(0, Math.min(textView.getSelectionStart(), textView.getSelectionEnd()));
                int end = Math.max(textView.getSelectionStart(), textView.getSelectionEnd());
                // An empty selection sends nothing.
                if (listener != null && end > start)
                    listener.onTextSelect(textView.getText().subSequence(start, end));
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private static void tint(Drawable drawable, int color) {
        // mutate keeps the tint from reaching other users of the same drawable.
        if (drawable != null)
            drawable.mutate().setTint(color);
    }

    public void setOnNotesClickListener(OnNoteBookClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final TextView textView;
        /**
         * Colours left unset stay 0, which as a colour int is fully transparent.
         */
        private int selectedColor;
        private int cursorHandleColor;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        /**
         * The platform's selection handles keep their own size.
         */
        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        /**
         * Each build installs a new callback on the TextView, replacing any earlier one.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
