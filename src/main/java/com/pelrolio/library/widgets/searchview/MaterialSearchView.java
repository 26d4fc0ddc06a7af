/*
 * Builds a vertical panel entirely in code: a horizontal bar with a back icon and a single-line
 * field, and below it a RecyclerView that starts hidden. Every edit and every search action is
 * passed to each registered query listener. showSearch and hideSearch switch this view's
 * visibility and the soft keyboard, then tell the visibility listener. The suggestion list is
 * shown only through showRecycler, and hideSearch also hides it.
 */
package com.pelrolio.library.widgets.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A search bar: a back button, the query field and a list of suggestions below. Typing and the
 * search key reach the query listeners; opening and closing reach the visibility listener.
 */
public class MaterialSearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnVisibilityListener {
        boolean onOpen();

        boolean onClose();
    }

    private final ImageView imageBack;
    private final EditText searchText;
    private final RecyclerView recycler;
    /**
     * Kept in the order added, with duplicates allowed; the booleans the listeners return are
     * ignored.
     */
    private final List<OnQueryTextListener> queryListeners = new ArrayList<>();
    /**
     * A single listener: setting a new one replaces the old, and null silences both callbacks.
     */
    private OnVisibilityListener visibilityListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        imageBack = new ImageView(context);
        imageBack.setImageResource(android.R.drawable.ic_menu_revert);
        imageBack.setContentDescription("返回");
        imageBack.setOnClickListener(v -> hideSearch());
        bar.addView(imageBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the field all the width left over after the back icon.
        bar.addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setVisibility(GONE);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Iterating a copy lets a listener add another listener during the callback
                // without a ConcurrentModificationException. The new listener is only told from
                // the next edit onward.
                for (OnQueryTextListener l : new ArrayList<>(queryListeners)) {
                    l.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for a plain IME action, so it is checked before reading the key
            // code; a hardware Enter counts as a search as well.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (search) {
                for (OnQueryTextListener l : new ArrayList<>(queryListeners)) {
                    l.onQueryTextSubmit(searchText.getText().toString());
                }
            }
            // Returning true consumes the search action; any other action returns false and is
            // left to the default handling.
            return search;
        });
    }

    public void addQueryTextListener(OnQueryTextListener listener) {
        // No null or duplicate check: a listener added twice is called twice per event.
        queryListeners.add(listener);
    }

    public void setOnVisibilityListener(OnVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public ImageView getImageBack() {
        return imageBack;
    }

    public void setSearchHint(String hint) {
        searchText.setHint(hint);
    }

    /** Puts text in the field (which tells the query listeners). */
    public void setSearchText(String text) {
        searchText.setText(text);
        // setText has already told the query listeners by this point; moving the caret to the end
        // lets further typing append.
        searchText.setSelection(searchText.length());
    }

    public void setSearchRecyclerAdapter(RecyclerView.Adapter<?> adapter) {
        recycler.setAdapter(adapter);
    }

    public void showRecycler() {
        recycler.setVisibility(VISIBLE);
    }

    public void hideRecycler() {
        recycler.setVisibility(GONE);
    }

    public boolean isVisible() {
        // Checks only this view's own flag, so INVISIBLE reads as false, and so does a visible
        // view inside a hidden parent.
        return getVisibility() == VISIBLE;
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        // The field is focused first because the keyboard is shown for the focused view.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchText, 0);
        }
        if (visibilityListener != null) {
            // Called on every showSearch, even when the panel was already visible.
            visibilityListener.onOpen();
        }
    }

    public void hideSearch() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Needs the field's window token, so the keyboard is hidden before the view becomes
            // GONE.
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        // Reopening therefore always starts with the suggestion list hidden until showRecycler is
        // called again.
        hideRecycler();
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onClose();
        }
    }
}
