/*
 * Gives empty bodies to all three TextWatcher callbacks, so an anonymous subclass overrides only
 * the one it needs.
 */
package com.pelrolio.app.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose users override only afterTextChanged.
 */
public abstract class SimpleTextWater implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Empty by default; override it to react once an edit is done.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
